// Stand-in for jpaste: a paste was refused or could not be sent.
package org.jpaste.exceptions;

public class PasteException extends Exception {
    public PasteException(String message) {
        super(message);
    }
}
