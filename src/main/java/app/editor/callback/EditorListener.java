/*
 * Empty interface that declares no methods or constants.
 */
package app.editor.callback;

public interface EditorListener {
}
