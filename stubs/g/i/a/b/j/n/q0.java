package g.i.a.b.j.n;

/**
 * Stand-in for the options of the Play services vision barcode detector (not served): the barcode
 * formats to look for, 0 meaning all of them.
 */
public class q0 {
    public int a;
}
