// Stand-in for jpaste: a paste, posted to the pastebin API with an account's keys.
package org.jpaste.pastebin;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.jpaste.exceptions.PasteException;
import org.jpaste.pastebin.account.PastebinAccount;

public class PastebinPaste {
    private final PastebinAccount account;
    private String contents = "";
    private String pasteTitle = "";
    private PasteExpireDate pasteExpireDate = PasteExpireDate.NEVER;
    private int visibility;

    public PastebinPaste(PastebinAccount account) {
        this.account = account;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setPasteTitle(String pasteTitle) {
        this.pasteTitle = pasteTitle;
    }

    public void setPasteExpireDate(PasteExpireDate pasteExpireDate) {
        this.pasteExpireDate = pasteExpireDate;
    }

    /** 0 public, 1 unlisted, 2 private. */
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public PastebinLink paste() throws PasteException {
        String reply;
        try {
            reply = account.post("api_post.php", "api_option", "paste", "api_paste_code", contents,
                    "api_paste_name", pasteTitle, "api_paste_private", String.valueOf(visibility),
                    "api_paste_expire_date", pasteExpireDate.getValue());
        } catch (IOException ex) {
            throw new PasteException("Pastebin is unreachable: " + ex);
        }
        try {
            return new PastebinLink(new URL(reply));
        } catch (MalformedURLException ex) {
            throw new PasteException(reply);
        }
    }
}
