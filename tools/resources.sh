#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each unpacked AAR's classes on the class path,
# runs aapt over the app's resources and the AARs' resources, writes the R classes and the
# resource package that Robolectric loads, and the test config that points Robolectric at them.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
aar="$target/aar"
classes="$target/classes"
gen="$target/generated-sources/r"
mkdir -p "$classes" "$gen" "$target/test-config/com/android/tools"

res=(-S "$root/src/main/res")
packages="com.telvedex.sdk:com.pspdfkit:com.microblink.library"
for file in "$aar"/files/*; do
  name=$(basename "$file"); name=${name%.*}
  dir="$aar/$name"
  [ -d "$dir" ] || { mkdir -p "$dir"; case "$file" in
    *.aar) unzip -qo "$file" -d "$dir" ;;
    *.jar) cp "$file" "$dir/classes.jar" ;; esac; }
  if [ -f "$dir/classes.jar" ] && [ ! -f "$aar/.markers/$name.extracted" ]; then
    (cd "$classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*')
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && (cd "$classes" && unzip -qo "$lib" -x 'META-INF/*'); done
    mkdir -p "$aar/.markers" && touch "$aar/.markers/$name.extracted"
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [ -d "$dir/res" ] && packages="$packages:$pkg"
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J "$gen" -F "$target/resources.ap_"

cat > "$target/test-config/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.oskcar.app
EOT
