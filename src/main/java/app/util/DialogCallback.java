/*
 * Receives which button a confirm dialog's user pressed.
 */
package app.util;

public interface DialogCallback
{

    void onConfirm();


    void close();
}
