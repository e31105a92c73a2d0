// Stand-in for the PDF library's source of pages inserted by the document editor
// (com.pspdfkit.document.editor.page.NewPageFactory); its callers only pass it on.
package com.pspdfkit.document.editor.page;

public interface NewPageFactory {
}
