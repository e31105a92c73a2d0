// Stand-in for the PDF library's bookmark (com.pspdfkit.bookmarks.Bookmark): a named mark on a page,
// known by its uuid.
package com.pspdfkit.bookmarks;

import java.util.UUID;

public class Bookmark {
    private final String uuid;
    private final Integer pageIndex;
    private String name;

    public Bookmark(String name, int pageIndex) {
        this.uuid = UUID.randomUUID().toString();
        this.name = name;
        this.pageIndex = pageIndex;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }
}
