package com.microblink.secured;

public final class Version{

    private int major = -1;

    private int minor = -1;

    private int patch = -1;


    public Version(String stringVersion) {
        if (stringVersion == null) {
            throw new NullPointerException("Cannot parse null version string!");
        }
        final String[] versionTokens = stringVersion.split("\\.");
        if (versionTokens.length == 0) {
            throw new IllegalArgumentException("Invalid version string " + stringVersion);
        }

        if (versionTokens.length > 0) {
            major = Integer.parseInt(versionTokens[0]);
            if (versionTokens.length >= 2) {
                minor = Integer.parseInt(versionTokens[1]);
                if (versionTokens.length >= 3 ) {
                    patch = Integer.parseInt(versionTokens[2]);
                }
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(major);
        if (minor != -1) {
            sb.append('.').append(minor);

            if (patch != -1) {
                sb.append('.').append(patch);
            }
        }
        return sb.toString();
    }

    /**
     * @return true if this version is greater than provided argument and false otherwise
     */
    public final boolean isGreaterThan(Version other) {
        if (other == null) {
            throw new NullPointerException("Cannot compare with null version!");
        }
        final int major2 = other.major;
        final int minor2 = other.minor;
        final int patch2 = other.patch;

        if (this.major < major2) {
            return false;
        } else if (this.major > major2) {
            return true;
        } else {
            // this.major == major2

            // minor is not set in this version
            if (this.minor == -1) {
                // if minor is not set in both versions, versions are equal, so result is false
                // otherwise, other version has minor defined, so this < other, so result is false
                return false;
            } else if (minor2 == -1) {
                // this version has minor defined, other does not
                // if this minor is equals to 0 and this patch is not set or 0, versions are equal ==> result is false
                // otherwise this version is greater ==> result is true
                return this.minor != 0 || this.patch > 0;
            } else if (this.minor < minor2) {
                return false;
            } else if (this.minor > minor2) {
                return true;
            } else {
                // this.minor == minor2
                if (this.patch == -1) {
                    // if patch is not set in this, and it is set in other
                    // result must be false
                    // if neither is set, versions are equal
                    return false;
                } else if (patch2 == -1) {
                    // this.patch is set but other.patch is not
                    // only in case when this.patch == 0, versions are the same
                    // that results in setting return value to false
                    return this.patch != 0;
                } else {
                    return this.patch > patch2;
                }
            }
        }
    }

    public final boolean isGreaterThanOrEqualTo(Version other) {
        if (other == null) {
            throw new NullPointerException("Cannot compare with null version!");
        }
        final int major2 = other.major;
        final int minor2 = other.minor;
        final int patch2 = other.patch;

        if (this.major < major2) {
            return false;
        } else if (this.major > major2) {
            return true;
        } else {
            // this.major == major2

            // minor is not set in this version
            if (this.minor == -1) {
                return minor2 == -1 || (minor2 == 0 && patch2 <= 0);
            } else if (minor2 == -1) {
                return true;
            } else if (this.minor < minor2) {
                return false;
            } else if (this.minor > minor2) {
                return true;
            } else {
                // this.minor == minor2
                if (this.patch == -1) {
                    return patch2 == -1 || patch2 == 0;
                } else if (patch2 == -1) {
                    return true;
                } else {
                    if (this.patch < patch2) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }
}
