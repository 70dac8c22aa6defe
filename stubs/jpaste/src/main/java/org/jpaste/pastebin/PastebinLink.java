// Stand-in for jpaste: the link to a paste.
package org.jpaste.pastebin;

import java.net.URL;

public class PastebinLink {
    private final URL link;

    public PastebinLink(URL link) {
        this.link = link;
    }

    public URL getLink() {
        return link;
    }
}
