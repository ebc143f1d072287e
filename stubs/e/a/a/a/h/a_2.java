// Stand-in for the help dialog's presentation option (when to show it).
package e.a.a.a.h;

public enum a_2 {DEBUG, IF_NEEDED, ALWAYS, NEVER}
