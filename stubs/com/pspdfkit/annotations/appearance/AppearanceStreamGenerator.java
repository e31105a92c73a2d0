// Stand-in for the PDF library's appearance stream generator (com.pspdfkit.annotations.appearance.AppearanceStreamGenerator):
// a source of an annotation's own look. The stamp picker only asks whether an item has one.
package com.pspdfkit.annotations.appearance;

public interface AppearanceStreamGenerator {
}
