package androidx.lifecycle;

/**
 * Stand-in for the process lifecycle owner: a counts started and b resumed activities, c and d
 * tell whether pause and stop were sent.
 */
public class r {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public final f f_3 = new f();
}
