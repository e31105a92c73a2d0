// Stand-in for the PDF library's annotation border styles (com.pspdfkit.annotations.BorderStyle).
package com.pspdfkit.annotations;

public enum BorderStyle {
    NONE, SOLID, DASHED, BEVELED, INSET, UNDERLINE, UNKNOWN
}
