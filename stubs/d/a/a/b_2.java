// Stand-in for Material Dialogs' DialogAction: the dialog button that was pressed.
package d.a.a;

public enum b_2 {
    POSITIVE, NEUTRAL, NEGATIVE
}
