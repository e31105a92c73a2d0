// Stand-in for the PDF library's choice field option (com.pspdfkit.forms.FormOption).
package com.pspdfkit.forms;

public final class FormOption {
    private final String label;
    private final String value;

    public FormOption(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
