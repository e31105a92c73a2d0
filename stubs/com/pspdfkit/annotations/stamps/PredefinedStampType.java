// Stand-in for the PDF library's predefined rubber stamps (com.pspdfkit.annotations.stamps.PredefinedStampType).
package com.pspdfkit.annotations.stamps;

public enum PredefinedStampType {
    ACCEPTED("Accepted"), APPROVED("Approved"), AS_IS("AsIs"), COMPLETED("Completed"), CONFIDENTIAL("Confidential"),
    DEPARTMENTAL("Departmental"), DRAFT("Draft"), EXPERIMENTAL("Experimental"), EXPIRED("Expired"), FINAL("Final"),
    FOR_COMMENT("ForComment"), FOR_PUBLIC_RELEASE("ForPublicRelease"), INFORMATION_ONLY("InformationOnly"),
    INITIAL_HERE("InitialHere"), NOT_APPROVED("NotApproved"), NOT_FOR_PUBLIC_RELEASE("NotForPublicRelease"),
    PRELIMINARY_RESULTS("PreliminaryResults"), REJECTED("Rejected"), REVISED("Revised"), SIGN_HERE("SignHere"),
    SOLD("Sold"), TOP_SECRET("TopSecret"), VOID("Void"), WITNESS("Witness"), CUSTOM("Custom");

    private final String subject;

    PredefinedStampType(String subject) {
        this.subject = subject;
    }

    /** The stamp's name as PDF files store it. */
    public String getSubject() {
        return subject;
    }

    /** True for the predefined stamps, false for a custom one. */
    public boolean isStandard() {
        return this != CUSTOM;
    }

    /** The predefined stamp with the given PDF name, or CUSTOM for any other name. */
    public static PredefinedStampType fromSubject(String subject) {
        for (PredefinedStampType type : values()) {
            if (type.subject.equalsIgnoreCase(subject)) return type;
        }
        return CUSTOM;
    }
}
