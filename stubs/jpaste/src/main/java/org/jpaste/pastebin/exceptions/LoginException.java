// Stand-in for jpaste: a login was refused or could not be sent.
package org.jpaste.pastebin.exceptions;

public class LoginException extends Exception {
    public LoginException(String message) {
        super(message);
    }
}
