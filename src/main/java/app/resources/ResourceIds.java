/*
 * Supplies fixed lookup tables as static fields: int arrays in the styleable_ fields and single
 * int positions in the res_ fields. There are no methods, and the one static block at the end sets
 * every value, so callers read the fields directly. A res_ value has meaning only against the
 * array it was made for, because one id often sits at different positions in different arrays:
 * 16843161 is index 1 of styleable_i but index 0 of styleable_j and styleable_Sb. Nothing here
 * links an index field to its array or checks it against that array's length. The first read of
 * any field runs the static block once, which builds every array before a value is returned.
 */
package app.resources;

/**
 * final blocks subclassing, and with no instance fields or methods an object of this class would
 * carry nothing, so reads go through the class name. Every field is a blank final, which Java
 * requires the static block to assign exactly once. A new field declared without an assignment
 * there, or one assigned twice, is a compile error rather than a silent null or 0.
 */
public final class ResourceIds {

    // Attribute resource ids, one array per styleable.
    public static final int[] styleable_a;
    /**
     * final fixes only the reference. The one array object built in the static block is what every
     * reader of this field gets, so a write to one of its elements would be seen by all code that
     * reads the field. The same holds for each styleable_ array below.
     */
    public static final int[] styleable_b;
    /**
     * Its single value, 16843071, is also index 0 of styleable_O0, index 11 of styleable_Y2 and
     * styleable_b3, and index 16 of styleable_Z2. An index that reads this value from one of those
     * arrays reads something else, or throws, on another.
     */
    public static final int[] styleable_c;
    /**
     * Built with zero length, so every index, 0 included, is out of range and throws
     * ArrayIndexOutOfBoundsException, while a loop bounded by its length simply runs no times.
     * Code that reads it by position has to check the length first.
     */
    public static final int[] styleable_d;
    /**
     * Six entries. Indices 0 and 1 hold the same values as in styleable_a (2130968685,
     * 2130968692), but from index 2 the two arrays part. 2130969304 is index 3 here and index 13
     * in styleable_a, and 2130970556 is index 5 here and index 28, the last slot, in styleable_a.
     */
    public static final int[] styleable_e;
    public static final int[] styleable_f;
    /**
     * Eight entries starting with 16842994, which is index 0 here but index 1 in both styleable_jg
     * and styleable_Eh. A position constant for this array therefore cannot be reused to read that
     * value from those two.
     */
    public static final int[] styleable_g;
    /**
     * Holds the same six values in the same order as styleable_Rb, yet the static block builds the
     * two as separate arrays. They compare equal by content with Arrays.equals but not by
     * reference with ==, and any index that is valid for one reads the same value from the other.
     */
    public static final int[] styleable_h;
    /**
     * 16842960, at index 0 here, is index 1 of styleable_Q4, styleable_Y2 and styleable_b3 and
     * index 0 of styleable_Qb. Its second value, 16843161, is also the only entry of styleable_Sb,
     * where index 1 would throw.
     */
    public static final int[] styleable_i;
    public static final int[] styleable_j;
    /**
     * The value at index 3, 2130969177, recurs at other positions elsewhere: index 12 of
     * styleable_a, index 1 of styleable_x0 and index 4 of styleable_F4. Each array needs its own
     * index to reach it.
     */
    public static final int[] styleable_k;
    /**
     * Four ascending values that skip 2130970335, so past index 1 an entry is not the first value
     * plus its index: index 2 holds 2130970336, not 2130970335. The skipped value shows up in
     * styleable_s6 instead.
     */
    public static final int[] styleable_l;
    public static final int[] styleable_m;
    public static final int[] styleable_n;
    public static final int[] styleable_o;
    /**
     * 16842804, the first entry, is also index 0 of styleable_q, styleable_P0, styleable_X7,
     * styleable_zg and styleable_Wg. Index 0 is therefore the one position that reads this value
     * from all six arrays.
     */
    public static final int[] styleable_p;
    /**
     * Its last four values also close styleable_wg, but at other positions. 2130969267 is index 15
     * here and 12 there, 2130969277 is 16 here and 13 there, and 2130970503 is index 20 here, the
     * last slot, and 15 there. An offset of 3 links the two arrays only for these four values.
     */
    public static final int[] styleable_q;
    public static final int[] styleable_r;
    public static final int[] styleable_s;
    public static final int[] styleable_w;
    public static final int[] styleable_x;
    /**
     * Together with styleable_g0 it covers 2130968723 through 2130968747, with no value in both.
     * This array holds 2130968723–2130968728, 2130968731 and 2130968739–2130968747, and
     * styleable_g0 holds the 2130968729, 2130968730 and 2130968732–2130968738 between them. A
     * value from that range is found in exactly one of the two arrays.
     */
    public static final int[] styleable_P;
    public static final int[] styleable_g0;
    public static final int[] styleable_q0;
    public static final int[] styleable_r0;
    /**
     * Its last three entries, 2130969814, 2130969816 and 2130969817 at indices 8 to 10, are also
     * the first three of styleable_p5 (indices 0 to 2) and indices 12 to 14 of styleable_z0. The
     * same value needs a different index in each of the three arrays.
     */
    public static final int[] styleable_x0;
    public static final int[] styleable_y0;
    public static final int[] styleable_z0;
    public static final int[] styleable_A0;
    public static final int[] styleable_B0;
    /**
     * Five of its values also appear in styleable_lb, shifted. 2130969020 is index 8 here and
     * index 0 there, and 2130969023 is index 10 here and index 3 there. styleable_lb also holds
     * 2130969022 and 2130969025, which this array lacks, so the gap between positions is not
     * constant.
     */
    public static final int[] styleable_O0;
    public static final int[] styleable_P0;
    /**
     * 2130970198 and 2130970218 sit at indices 4 and 6 here but at indices 1 and 2 of
     * styleable_p6. Its first value, 2130968921, is not in styleable_p6 at all.
     */
    public static final int[] styleable_Q0;
    public static final int[] styleable_R0;
    public static final int[] styleable_m1;
    public static final int[] styleable_n1;
    public static final int[] styleable_q1;
    public static final int[] styleable_r1;
    /**
     * 2130970544, at index 16 here, also appears at index 27 of styleable_a and index 21 of
     * styleable_Vg. This is another value whose position depends on which array holds it.
     */
    public static final int[] styleable_s1;
    public static final int[] styleable_t1;
    public static final int[] styleable_u1;
    public static final int[] styleable_v1;
    public static final int[] styleable_X2;
    /**
     * It matches styleable_b3 up to index 12. styleable_b3 then inserts 16843189 and 16843190 at
     * indices 13 and 14, which pushes its later shared values two places on: 16843551 is index 13
     * here but index 15 there. Past index 12 an index for one array reads a different value from
     * the other.
     */
    public static final int[] styleable_Y2;
    /**
     * Opens with 16842948 like styleable_Y2, but the next value differs (16842965 here, 16842960
     * there). From index 1 onward the shared values fall at different positions: 16843072 is index
     * 17 here and index 12 in styleable_Y2.
     */
    public static final int[] styleable_Z2;
    public static final int[] styleable_a3;
    public static final int[] styleable_b3;
    public static final int[] styleable_c3;
    public static final int[] styleable_d3;
    public static final int[] styleable_e3;
    public static final int[] styleable_f3;
    public static final int[] styleable_k3;
    public static final int[] styleable_q3;
    public static final int[] styleable_r3;
    public static final int[] styleable_s3;
    public static final int[] styleable_J3;
    public static final int[] styleable_b4;
    /**
     * Index 0 holds 16842948, which is also index 0 of styleable_Y2, styleable_Z2, styleable_b3,
     * styleable_I5 and styleable_E9, and the single entry of styleable_Dh. Index 0 is the one
     * position that reads this value from each of them.
     */
    public static final int[] styleable_s4;
    public static final int[] styleable_x4;
    public static final int[] styleable_D4;
    /**
     * styleable_G4 holds only 2130968753, the value at index 0 here, so index 0 reads the same
     * value from both. Index 1 (2130968754) exists only in this array and throws against
     * styleable_G4.
     */
    public static final int[] styleable_E4;
    public static final int[] styleable_F4;
    public static final int[] styleable_G4;
    public static final int[] styleable_H4;
    public static final int[] styleable_I4;
    public static final int[] styleable_N4;
    /**
     * 2130969277 is index 7 here, index 16 of styleable_q and index 13 of styleable_wg. A single
     * res_ index cannot serve all three.
     */
    public static final int[] styleable_O4;
    public static final int[] styleable_P4;
    /**
     * styleable_R4 is this array with its middle entry dropped. 16842755 is index 0 in both, but
     * 16842961 is index 2 here and index 1 there. 16842960, index 1 here, is not in styleable_R4
     * at all, and index 2 throws for that two-entry array.
     */
    public static final int[] styleable_Q4;
    public static final int[] styleable_R4;
    public static final int[] styleable_S4;
    public static final int[] styleable_T4;
    public static final int[] styleable_U4;
    public static final int[] styleable_k5;
    public static final int[] styleable_o5;
    /**
     * Its four values (2130969814, 2130969816, 2130969817, 2130969820) are indices 12 to 15 of
     * styleable_z0, so index k here matches index k + 12 there. That offset holds only for these
     * four values.
     */
    public static final int[] styleable_p5;
    /**
     * styleable_Xg holds the same run from 16843552 to 16843840 without the leading 16843551, so
     * each shared value sits one place earlier there. 16843770 is index 10 here and 9 in
     * styleable_Xg, and their final entries differ (2130970580 here, 2130970576 there).
     */
    public static final int[] styleable_q5;
    /**
     * Indices 0 to 15 match styleable_t5 value for value. From index 16 this array starts at
     * 2130970633 and styleable_t5 at 2130970632, so 2130970633 is index 16 here but index 17
     * there. The last value here, 2130970637, is not in styleable_t5 at all.
     */
    public static final int[] styleable_r5;
    public static final int[] styleable_s5;
    public static final int[] styleable_t5;
    public static final int[] styleable_u5;
    public static final int[] styleable_v5;
    public static final int[] styleable_I5;
    public static final int[] styleable_J5;
    public static final int[] styleable_K5;
    public static final int[] styleable_L5;
    public static final int[] styleable_M5;
    public static final int[] styleable_N5;
    public static final int[] styleable_X5;
    public static final int[] styleable_a6;
    public static final int[] styleable_b6;
    public static final int[] styleable_d6;
    public static final int[] styleable_g6;
    public static final int[] styleable_l6;
    public static final int[] styleable_m6;
    /**
     * Its one value, 16843296, is index 0 of styleable_Hc, index 2 of styleable_Ra and index 3 of
     * styleable_x7. Only index 0 is in range here.
     */
    public static final int[] styleable_n6;
    public static final int[] styleable_o6;
    public static final int[] styleable_p6;
    public static final int[] styleable_q6;
    /**
     * Begins with 16843191 to 16843194 at indices 0 to 3, the same values that styleable_o6 holds
     * one place later, at indices 1 to 4, because styleable_o6 opens with 16842964.
     */
    public static final int[] styleable_r6;
    public static final int[] styleable_s6;
    /**
     * Same two values as styleable_w7, built as a separate array. Its index-1 value, 2130970597,
     * is the only entry of styleable_Tf, where only index 0 is in range. 2130968813, at index 0,
     * is index 2 of styleable_X2.
     */
    public static final int[] styleable_t6;
    public static final int[] styleable_u6;
    public static final int[] styleable_i7;
    public static final int[] styleable_w7;
    public static final int[] styleable_x7;
    public static final int[] styleable_I7;
    public static final int[] styleable_J7;
    /**
     * Differs from styleable_X7 only at index 0 (16843958 here, 16842804 there). Indices 1 and 2
     * read the same 16844159 and 2130969518 from both arrays.
     */
    public static final int[] styleable_W7;
    public static final int[] styleable_X7;
    public static final int[] styleable_Y7;
    public static final int[] styleable_Z7;
    /**
     * Every value but the last also appears in styleable_b8, further along because styleable_b8
     * starts with 16842754. 16843156 is index 2 here and 4 there. The last value here, 16843232,
     * is not in styleable_b8, which skips from 16843231 to 16843233.
     */
    public static final int[] styleable_a8;
    public static final int[] styleable_b8;
    public static final int[] styleable_c8;
    public static final int[] styleable_d8;
    public static final int[] styleable_g8;
    public static final int[] styleable_h8;
    public static final int[] styleable_i8;
    public static final int[] styleable_j8;
    public static final int[] styleable_k8;
    public static final int[] styleable_l8;
    public static final int[] styleable_m8;
    public static final int[] styleable_z8;
    public static final int[] styleable_F8;
    public static final int[] styleable_G8;
    /**
     * Its 23 entries end with 2130970201 and 2130970204 at indices 21 and 22. That pair is the
     * whole of styleable_I7, and it sits at indices 16–17 of styleable_z0, 7–8 of styleable_lb and
     * 17–18 of styleable_o6. An offset taken from one of these arrays does not carry over to
     * another.
     */
    public static final int[] styleable_H8;
    public static final int[] styleable_I8;
    public static final int[] styleable_N8;
    public static final int[] styleable_O8;
    public static final int[] styleable_P8;
    public static final int[] styleable_W8;
    public static final int[] styleable_Y8;
    public static final int[] styleable_Z8;
    public static final int[] styleable_a9;
    public static final int[] styleable_c9;
    public static final int[] styleable_d9;
    public static final int[] styleable_e9;
    public static final int[] styleable_o9;
    public static final int[] styleable_p9;
    public static final int[] styleable_D9;
    public static final int[] styleable_E9;
    public static final int[] styleable_F9;
    public static final int[] styleable_U9;
    public static final int[] styleable_fa;
    public static final int[] styleable_pa;
    public static final int[] styleable_Pa;
    public static final int[] styleable_Qa;
    public static final int[] styleable_Ra;
    public static final int[] styleable_Sa;
    public static final int[] styleable_bb;
    public static final int[] styleable_kb;
    public static final int[] styleable_lb;
    public static final int[] styleable_mb;
    /**
     * 2130970568 is index 18 here and index 6 of styleable_q0, and 16842766 at index 0 here is
     * also index 0 of styleable_F4 and styleable_yg. Index 0 reads the same value from all three,
     * but index 18 reads it from this array alone.
     */
    public static final int[] styleable_Ab;
    public static final int[] styleable_Fb;
    public static final int[] styleable_Gb;
    public static final int[] styleable_Nb;
    public static final int[] styleable_Ob;
    public static final int[] styleable_Pb;
    public static final int[] styleable_Qb;
    public static final int[] styleable_Rb;
    public static final int[] styleable_Sb;
    public static final int[] styleable_Tb;
    public static final int[] styleable_Ub;
    public static final int[] styleable_Yb;
    public static final int[] styleable_ec;
    public static final int[] styleable_Hc;
    public static final int[] styleable_of;
    /**
     * 16843074, at index 2 of styleable_Lf, is index 0 of styleable_o. The two arrays share no
     * other value, so no index maps one onto the other.
     */
    public static final int[] styleable_Lf;
    public static final int[] styleable_Mf;
    public static final int[] styleable_Tf;
    public static final int[] styleable_Uf;
    /**
     * The middle value, 16842994, is index 0 of styleable_g. The last, 16843087, is index 5 of
     * both styleable_P0 and styleable_Wg, so each of its three values has its own placement in
     * other arrays.
     */
    public static final int[] styleable_jg;
    public static final int[] styleable_kg;
    public static final int[] styleable_lg;
    public static final int[] styleable_wg;
    public static final int[] styleable_xg;
    public static final int[] styleable_yg;
    public static final int[] styleable_zg;
    public static final int[] styleable_Ag;
    /**
     * Its run 2130969014 to 2130969019 sits at indices 5 to 10 here and at indices 3 to 8 of
     * styleable_a. Across that run an index here is two more than the matching index there, but
     * the rule holds for those six values only.
     */
    public static final int[] styleable_Vg;
    public static final int[] styleable_Wg;
    public static final int[] styleable_Xg;
    public static final int[] styleable_Yg;
    public static final int[] styleable_Zg;
    /**
     * 2130969011 is index 0 here and index 1 of styleable_Qb, whose index 0 is 16842960. Reading
     * position 1 gives 2130969895 here and 2130969011 there.
     */
    public static final int[] styleable_hh;
    public static final int[] styleable_ih;
    public static final int[] styleable_th;
    public static final int[] styleable_Bh;
    public static final int[] styleable_Ch;
    public static final int[] styleable_Dh;
    /**
     * Shares 16842960 (index 0) with styleable_i and styleable_Qb, and 16842994 (index 1) with
     * styleable_jg and styleable_g. Its last value, 16842995, is in none of those arrays.
     */
    public static final int[] styleable_Eh;
    public static final int[] styleable_Fh;
    public static final int[] styleable_Mh;
    public static final int[] styleable_li;
    public static final int[] styleable_Li;
    public static final int[] styleable_Qi;
    public static final int[] styleable_Si;
    public static final int[] styleable_Xi;
    /**
     * styleable_Gj, styleable_Ij and styleable_Kj each hold one value (2130970638, 2130970639 and
     * 2130970640 in turn). Index 0 is the only valid position for any of them, and no value is
     * shared between them.
     */
    public static final int[] styleable_Gj;
    public static final int[] styleable_Ij;
    public static final int[] styleable_Kj;
    // Attribute indices within the styleable arrays.
    public static final int res_A;
    /**
     * Declared in name order, while the static block sets each value on its own, so neighbouring
     * names can hold unrelated numbers: res_A1 is 4 and res_A2 is 56.
     */
    public static final int res_A1;
    public static final int res_A2;
    public static final int res_A3;
    public static final int res_A4;
    public static final int res_A5;
    public static final int res_A6;
    public static final int res_A7;
    public static final int res_A8;
    public static final int res_A9;
    public static final int res_Aa;
    public static final int res_Ac;
    public static final int res_Ad;
    public static final int res_Ae;
    public static final int res_Af;
    public static final int res_Ah;
    public static final int res_Ai;
    public static final int res_Aj;
    /**
     * Being a blank final assigned in the static block, this is not a compile-time constant. It
     * cannot be a case label in a switch, and code in another class reads its value from this
     * class at run time instead of having a copy inlined when it is compiled. The same holds for
     * every res_ field.
     */
    public static final int res_B;
    public static final int res_B1;
    public static final int res_B2;
    public static final int res_B3;
    public static final int res_B4;
    public static final int res_B5;
    public static final int res_B6;
    public static final int res_B7;
    public static final int res_B8;
    public static final int res_B9;
    public static final int res_Ba;
    public static final int res_Bb;
    public static final int res_Bc;
    public static final int res_Bd;
    public static final int res_Be;
    public static final int res_Bf;
    public static final int res_Bg;
    public static final int res_Bi;
    public static final int res_Bj;
    public static final int res_C;
    public static final int res_C0;
    public static final int res_C1;
    public static final int res_C2;
    public static final int res_C3;
    public static final int res_C4;
    public static final int res_C5;
    public static final int res_C6;
    public static final int res_C7;
    public static final int res_C8;
    public static final int res_C9;
    public static final int res_Ca;
    public static final int res_Cb;
    public static final int res_Cc;
    public static final int res_Cd;
    public static final int res_Ce;
    public static final int res_Cf;
    public static final int res_Cg;
    public static final int res_Ci;
    public static final int res_Cj;
    public static final int res_D;
    public static final int res_D0;
    public static final int res_D1;
    public static final int res_D2;
    public static final int res_D3;
    public static final int res_D5;
    public static final int res_D6;
    public static final int res_D7;
    public static final int res_D8;
    public static final int res_Da;
    public static final int res_Db;
    public static final int res_Dc;
    public static final int res_Dd;
    public static final int res_De;
    public static final int res_Df;
    public static final int res_Dg;
    public static final int res_Di;
    public static final int res_Dj;
    public static final int res_E;
    public static final int res_E0;
    public static final int res_E1;
    public static final int res_E2;
    public static final int res_E3;
    public static final int res_E5;
    public static final int res_E6;
    public static final int res_E7;
    public static final int res_E8;
    public static final int res_Ea;
    public static final int res_Eb;
    public static final int res_Ec;
    public static final int res_Ed;
    public static final int res_Ee;
    public static final int res_Ef;
    public static final int res_Eg;
    public static final int res_Ei;
    public static final int res_Ej;
    public static final int res_F;
    public static final int res_F0;
    public static final int res_F1;
    public static final int res_F2;
    public static final int res_F3;
    public static final int res_F5;
    public static final int res_F6;
    public static final int res_F7;
    public static final int res_Fa;
    public static final int res_Fc;
    public static final int res_Fd;
    public static final int res_Fe;
    public static final int res_Ff;
    public static final int res_Fg;
    public static final int res_Fi;
    public static final int res_Fj;
    public static final int res_G;
    public static final int res_G0;
    public static final int res_G1;
    public static final int res_G2;
    public static final int res_G3;
    public static final int res_G5;
    public static final int res_G6;
    public static final int res_G7;
    public static final int res_G9;
    public static final int res_Ga;
    public static final int res_Gc;
    public static final int res_Gd;
    public static final int res_Ge;
    public static final int res_Gf;
    public static final int res_Gg;
    public static final int res_Gh;
    public static final int res_Gi;
    public static final int res_H;
    public static final int res_H0;
    public static final int res_H1;
    public static final int res_H2;
    public static final int res_H3;
    public static final int res_H5;
    public static final int res_H6;
    public static final int res_H7;
    public static final int res_H9;
    public static final int res_Ha;
    public static final int res_Hb;
    public static final int res_Hd;
    public static final int res_He;
    public static final int res_Hf;
    public static final int res_Hg;
    public static final int res_Hh;
    public static final int res_Hi;
    public static final int res_Hj;
    public static final int res_I;
    public static final int res_I0;
    public static final int res_I1;
    public static final int res_I2;
    public static final int res_I3;
    public static final int res_I6;
    public static final int res_I9;
    public static final int res_Ia;
    public static final int res_Ib;
    public static final int res_Ic;
    public static final int res_Id;
    public static final int res_Ie;
    public static final int res_If;
    public static final int res_Ig;
    public static final int res_Ih;
    public static final int res_Ii;
    public static final int res_J;
    public static final int res_J0;
    public static final int res_J1;
    public static final int res_J2;
    public static final int res_J4;
    public static final int res_J6;
    public static final int res_J8;
    public static final int res_J9;
    public static final int res_Ja;
    public static final int res_Jb;
    public static final int res_Jc;
    public static final int res_Jd;
    public static final int res_Je;
    public static final int res_Jf;
    public static final int res_Jg;
    public static final int res_Jh;
    public static final int res_Ji;
    public static final int res_Jj;
    public static final int res_K;
    public static final int res_K0;
    public static final int res_K1;
    public static final int res_K2;
    public static final int res_K3;
    public static final int res_K4;
    public static final int res_K6;
    public static final int res_K7;
    public static final int res_K8;
    public static final int res_K9;
    public static final int res_Ka;
    public static final int res_Kb;
    public static final int res_Kc;
    public static final int res_Kd;
    public static final int res_Ke;
    public static final int res_Kf;
    public static final int res_Kg;
    public static final int res_Kh;
    public static final int res_Ki;
    public static final int res_L;
    public static final int res_L0;
    public static final int res_L1;
    public static final int res_L2;
    public static final int res_L3;
    public static final int res_L4;
    public static final int res_L6;
    public static final int res_L7;
    public static final int res_L8;
    public static final int res_L9;
    public static final int res_La;
    public static final int res_Lb;
    public static final int res_Lc;
    public static final int res_Ld;
    public static final int res_Le;
    public static final int res_Lg;
    public static final int res_Lh;
    public static final int res_Lj;
    public static final int res_M;
    public static final int res_M0;
    public static final int res_M1;
    public static final int res_M2;
    public static final int res_M3;
    public static final int res_M4;
    public static final int res_M6;
    public static final int res_M7;
    public static final int res_M8;
    public static final int res_M9;
    public static final int res_Ma;
    public static final int res_Mb;
    public static final int res_Mc;
    public static final int res_Md;
    public static final int res_Me;
    public static final int res_Mg;
    public static final int res_Mi;
    public static final int res_N;
    public static final int res_N0;
    public static final int res_N1;
    public static final int res_N2;
    public static final int res_N3;
    public static final int res_N6;
    public static final int res_N7;
    public static final int res_N9;
    public static final int res_Na;
    public static final int res_Nc;
    public static final int res_Nd;
    public static final int res_Ne;
    public static final int res_Nf;
    public static final int res_Ng;
    public static final int res_Nh;
    public static final int res_Ni;
    public static final int res_O;
    public static final int res_O1;
    public static final int res_O2;
    public static final int res_O3;
    public static final int res_O5;
    public static final int res_O6;
    public static final int res_O7;
    public static final int res_O9;
    public static final int res_Oa;
    public static final int res_Oc;
    public static final int res_Od;
    public static final int res_Oe;
    public static final int res_Of;
    public static final int res_Og;
    public static final int res_Oh;
    public static final int res_Oi;
    public static final int res_P1;
    public static final int res_P2;
    public static final int res_P3;
    public static final int res_P5;
    public static final int res_P6;
    public static final int res_P7;
    public static final int res_P9;
    public static final int res_Pc;
    public static final int res_Pd;
    public static final int res_Pe;
    public static final int res_Pf;
    public static final int res_Pg;
    public static final int res_Ph;
    public static final int res_Pi;
    public static final int res_Q;
    public static final int res_Q1;
    public static final int res_Q2;
    public static final int res_Q3;
    public static final int res_Q5;
    public static final int res_Q6;
    public static final int res_Q7;
    public static final int res_Q8;
    public static final int res_Q9;
    public static final int res_Qc;
    public static final int res_Qd;
    public static final int res_Qe;
    public static final int res_Qf;
    public static final int res_Qg;
    public static final int res_Qh;
    public static final int res_R;
    public static final int res_R1;
    public static final int res_R2;
    public static final int res_R3;
    public static final int res_R5;
    public static final int res_R6;
    public static final int res_R7;
    public static final int res_R8;
    public static final int res_R9;
    public static final int res_Rc;
    public static final int res_Rd;
    public static final int res_Re;
    public static final int res_Rf;
    public static final int res_Rg;
    public static final int res_Rh;
    public static final int res_Ri;
    public static final int res_S;
    public static final int res_S0;
    public static final int res_S1;
    public static final int res_S2;
    public static final int res_S3;
    public static final int res_S5;
    public static final int res_S6;
    public static final int res_S7;
    public static final int res_S8;
    public static final int res_S9;
    public static final int res_Sc;
    public static final int res_Sd;
    public static final int res_Se;
    public static final int res_Sf;
    public static final int res_Sg;
    public static final int res_Sh;
    public static final int res_T;
    public static final int res_T0;
    public static final int res_T1;
    public static final int res_T2;
    public static final int res_T3;
    public static final int res_T5;
    public static final int res_T6;
    public static final int res_T7;
    public static final int res_T8;
    public static final int res_T9;
    public static final int res_Ta;
    public static final int res_Tc;
    public static final int res_Td;
    public static final int res_Te;
    public static final int res_Tg;
    public static final int res_Th;
    public static final int res_Ti;
    public static final int res_U;
    public static final int res_U0;
    public static final int res_U1;
    public static final int res_U2;
    public static final int res_U3;
    public static final int res_U5;
    public static final int res_U6;
    public static final int res_U7;
    public static final int res_U8;
    public static final int res_Ua;
    public static final int res_Uc;
    public static final int res_Ud;
    public static final int res_Ue;
    public static final int res_Ug;
    public static final int res_Uh;
    public static final int res_Ui;
    public static final int res_V;
    public static final int res_V0;
    public static final int res_V1;
    public static final int res_V2;
    public static final int res_V3;
    public static final int res_V4;
    public static final int res_V5;
    public static final int res_V6;
    public static final int res_V7;
    public static final int res_V8;
    public static final int res_V9;
    public static final int res_Va;
    public static final int res_Vb;
    public static final int res_Vc;
    public static final int res_Vd;
    public static final int res_Ve;
    public static final int res_Vf;
    public static final int res_Vh;
    public static final int res_Vi;
    public static final int res_W;
    public static final int res_W0;
    public static final int res_W1;
    public static final int res_W2;
    public static final int res_W3;
    public static final int res_W4;
    public static final int res_W5;
    public static final int res_W6;
    public static final int res_W9;
    public static final int res_Wa;
    public static final int res_Wb;
    public static final int res_Wc;
    public static final int res_Wd;
    public static final int res_We;
    public static final int res_Wf;
    public static final int res_Wh;
    public static final int res_Wi;
    public static final int res_X;
    public static final int res_X0;
    public static final int res_X1;
    public static final int res_X3;
    public static final int res_X4;
    public static final int res_X6;
    public static final int res_X8;
    public static final int res_X9;
    public static final int res_Xa;
    public static final int res_Xb;
    public static final int res_Xc;
    public static final int res_Xd;
    public static final int res_Xe;
    public static final int res_Xf;
    public static final int res_Xh;
    public static final int res_Y;
    public static final int res_Y0;
    public static final int res_Y1;
    public static final int res_Y3;
    public static final int res_Y4;
    public static final int res_Y5;
    public static final int res_Y6;
    public static final int res_Y9;
    public static final int res_Ya;
    public static final int res_Yc;
    public static final int res_Yd;
    public static final int res_Ye;
    public static final int res_Yf;
    public static final int res_Yh;
    public static final int res_Yi;
    public static final int res_Z;
    public static final int res_Z0;
    public static final int res_Z1;
    public static final int res_Z3;
    public static final int res_Z4;
    public static final int res_Z5;
    public static final int res_Z6;
    public static final int res_Z9;
    public static final int res_Za;
    public static final int res_Zb;
    public static final int res_Zc;
    public static final int res_Zd;
    public static final int res_Ze;
    public static final int res_Zf;
    public static final int res_Zh;
    public static final int res_Zi;
    public static final int res_a0;
    /**
     * res_a1 (8) and res_A1 (4) are different fields, because Java names are case-sensitive. A
     * one-letter case slip still compiles and silently reads the wrong position.
     */
    public static final int res_a1;
    public static final int res_a2;
    public static final int res_a4;
    public static final int res_a5;
    public static final int res_a7;
    public static final int res_aa;
    public static final int res_ab;
    public static final int res_ac;
    public static final int res_ad;
    public static final int res_ae;
    public static final int res_af;
    public static final int res_ag;
    public static final int res_ah;
    public static final int res_ai;
    public static final int res_aj;
    public static final int res_b0;
    public static final int res_b1;
    public static final int res_b2;
    public static final int res_b5;
    public static final int res_b7;
    public static final int res_b9;
    public static final int res_ba;
    public static final int res_bc;
    public static final int res_bd;
    public static final int res_be;
    public static final int res_bf;
    public static final int res_bg;
    public static final int res_bh;
    public static final int res_bi;
    public static final int res_bj;
    public static final int res_c0;
    public static final int res_c1;
    public static final int res_c2;
    public static final int res_c4;
    public static final int res_c5;
    public static final int res_c6;
    public static final int res_c7;
    public static final int res_ca;
    public static final int res_cb;
    public static final int res_cc;
    public static final int res_cd;
    public static final int res_ce;
    public static final int res_cf;
    public static final int res_cg;
    public static final int res_ch;
    public static final int res_ci;
    public static final int res_cj;
    public static final int res_d0;
    public static final int res_d1;
    public static final int res_d2;
    public static final int res_d4;
    public static final int res_d5;
    public static final int res_d7;
    public static final int res_da;
    public static final int res_db;
    public static final int res_dc;
    public static final int res_dd;
    public static final int res_de;
    public static final int res_df;
    public static final int res_dg;
    public static final int res_dh;
    public static final int res_di;
    public static final int res_dj;
    public static final int res_e0;
    public static final int res_e1;
    public static final int res_e2;
    public static final int res_e4;
    public static final int res_e5;
    public static final int res_e6;
    public static final int res_e7;
    public static final int res_e8;
    public static final int res_ea;
    public static final int res_eb;
    public static final int res_ed;
    public static final int res_ee;
    public static final int res_ef;
    public static final int res_eg;
    public static final int res_eh;
    public static final int res_ei;
    public static final int res_ej;
    public static final int res_f0;
    public static final int res_f1;
    public static final int res_f2;
    public static final int res_f4;
    public static final int res_f5;
    public static final int res_f6;
    public static final int res_f7;
    public static final int res_f8;
    public static final int res_f9;
    public static final int res_fb;
    public static final int res_fc;
    public static final int res_fd;
    public static final int res_fe;
    public static final int res_ff;
    public static final int res_fg;
    public static final int res_fh;
    public static final int res_fi;
    public static final int res_fj;
    public static final int res_g1;
    public static final int res_g2;
    public static final int res_g3;
    public static final int res_g4;
    public static final int res_g5;
    public static final int res_g7;
    public static final int res_g9;
    public static final int res_ga;
    public static final int res_gb;
    public static final int res_gc;
    public static final int res_gd;
    public static final int res_ge;
    public static final int res_gf;
    public static final int res_gg;
    public static final int res_gh;
    public static final int res_gi;
    public static final int res_gj;
    public static final int res_h0;
    public static final int res_h1;
    public static final int res_h2;
    public static final int res_h3;
    public static final int res_h4;
    public static final int res_h5;
    public static final int res_h6;
    public static final int res_h7;
    public static final int res_h9;
    public static final int res_ha;
    public static final int res_hb;
    public static final int res_hc;
    public static final int res_hd;
    public static final int res_he;
    public static final int res_hf;
    public static final int res_hg;
    public static final int res_hi;
    public static final int res_hj;
    public static final int res_i0;
    public static final int res_i1;
    public static final int res_i2;
    public static final int res_i3;
    public static final int res_i4;
    public static final int res_i5;
    public static final int res_i6;
    public static final int res_i9;
    public static final int res_ia;
    public static final int res_ib;
    public static final int res_ic;
    public static final int res_id;
    public static final int res_ie;
    public static final int res_if;
    public static final int res_ig;
    public static final int res_ii;
    public static final int res_ij;
    public static final int res_j0;
    public static final int res_j1;
    public static final int res_j2;
    public static final int res_j3;
    public static final int res_j4;
    public static final int res_j5;
    public static final int res_j6;
    public static final int res_j7;
    public static final int res_j9;
    public static final int res_ja;
    public static final int res_jb;
    public static final int res_jc;
    public static final int res_jd;
    public static final int res_je;
    public static final int res_jf;
    public static final int res_jh;
    public static final int res_ji;
    public static final int res_jj;
    public static final int res_k0;
    public static final int res_k1;
    public static final int res_k2;
    public static final int res_k4;
    public static final int res_k6;
    public static final int res_k7;
    public static final int res_k9;
    public static final int res_ka;
    public static final int res_kc;
    public static final int res_kd;
    public static final int res_ke;
    public static final int res_kf;
    public static final int res_kh;
    public static final int res_ki;
    public static final int res_kj;
    public static final int res_l0;
    public static final int res_l1;
    public static final int res_l2;
    public static final int res_l3;
    public static final int res_l4;
    public static final int res_l5;
    public static final int res_l7;
    public static final int res_l9;
    public static final int res_la;
    public static final int res_lc;
    public static final int res_ld;
    public static final int res_le;
    public static final int res_lf;
    public static final int res_lh;
    public static final int res_lj;
    public static final int res_m0;
    public static final int res_m2;
    public static final int res_m3;
    public static final int res_m4;
    public static final int res_m5;
    public static final int res_m7;
    public static final int res_m9;
    public static final int res_ma;
    public static final int res_mc;
    public static final int res_md;
    public static final int res_me;
    public static final int res_mf;
    public static final int res_mg;
    public static final int res_mh;
    public static final int res_mi;
    public static final int res_mj;
    public static final int res_n0;
    public static final int res_n2;
    public static final int res_n3;
    public static final int res_n4;
    public static final int res_n5;
    public static final int res_n7;
    public static final int res_n8;
    public static final int res_n9;
    public static final int res_na;
    public static final int res_nb;
    public static final int res_nc;
    public static final int res_nd;
    public static final int res_ne;
    public static final int res_nf;
    public static final int res_ng;
    public static final int res_nh;
    public static final int res_ni;
    public static final int res_nj;
    public static final int res_o0;
    public static final int res_o1;
    public static final int res_o2;
    public static final int res_o3;
    public static final int res_o4;
    public static final int res_o7;
    public static final int res_o8;
    public static final int res_oa;
    public static final int res_ob;
    public static final int res_oc;
    public static final int res_od;
    public static final int res_oe;
    public static final int res_og;
    public static final int res_oh;
    public static final int res_oi;
    public static final int res_oj;
    public static final int res_p0;
    public static final int res_p1;
    public static final int res_p2;
    public static final int res_p3;
    public static final int res_p4;
    public static final int res_p7;
    public static final int res_p8;
    public static final int res_pb;
    public static final int res_pc;
    public static final int res_pd;
    public static final int res_pe;
    public static final int res_pf;
    public static final int res_pg;
    public static final int res_ph;
    public static final int res_pi;
    public static final int res_pj;
    public static final int res_q2;
    public static final int res_q4;
    public static final int res_q7;
    public static final int res_q8;
    public static final int res_q9;
    public static final int res_qa;
    public static final int res_qb;
    public static final int res_qc;
    public static final int res_qd;
    public static final int res_qe;
    public static final int res_qf;
    public static final int res_qg;
    public static final int res_qh;
    public static final int res_qi;
    public static final int res_qj;
    public static final int res_r2;
    public static final int res_r4;
    public static final int res_r7;
    public static final int res_r8;
    public static final int res_r9;
    public static final int res_ra;
    public static final int res_rb;
    public static final int res_rc;
    public static final int res_rd;
    public static final int res_re;
    public static final int res_rf;
    public static final int res_rg;
    public static final int res_rh;
    public static final int res_ri;
    public static final int res_rj;
    public static final int res_s0;
    public static final int res_s2;
    public static final int res_s7;
    public static final int res_s8;
    public static final int res_s9;
    public static final int res_sa;
    public static final int res_sb;
    public static final int res_sc;
    public static final int res_sd;
    public static final int res_se;
    public static final int res_sf;
    public static final int res_sg;
    public static final int res_sh;
    public static final int res_si;
    public static final int res_sj;
    public static final int res_t;
    public static final int res_t0;
    public static final int res_t2;
    public static final int res_t3;
    public static final int res_t4;
    public static final int res_t7;
    public static final int res_t8;
    public static final int res_t9;
    public static final int res_ta;
    public static final int res_tb;
    public static final int res_tc;
    public static final int res_td;
    public static final int res_te;
    public static final int res_tf;
    public static final int res_tg;
    public static final int res_ti;
    public static final int res_tj;
    public static final int res_u;
    public static final int res_u0;
    public static final int res_u2;
    public static final int res_u3;
    public static final int res_u4;
    public static final int res_u7;
    public static final int res_u8;
    public static final int res_u9;
    public static final int res_ua;
    public static final int res_ub;
    public static final int res_uc;
    public static final int res_ud;
    public static final int res_ue;
    public static final int res_uf;
    public static final int res_ug;
    public static final int res_uh;
    public static final int res_ui;
    public static final int res_uj;
    public static final int res_v;
    public static final int res_v0;
    public static final int res_v2;
    public static final int res_v3;
    public static final int res_v4;
    public static final int res_v6;
    public static final int res_v7;
    public static final int res_v8;
    public static final int res_v9;
    public static final int res_va;
    public static final int res_vb;
    public static final int res_vc;
    public static final int res_vd;
    public static final int res_ve;
    public static final int res_vf;
    public static final int res_vg;
    public static final int res_vh;
    public static final int res_vi;
    public static final int res_vj;
    public static final int res_w0;
    public static final int res_w1;
    public static final int res_w2;
    public static final int res_w3;
    public static final int res_w4;
    public static final int res_w5;
    public static final int res_w6;
    public static final int res_w8;
    public static final int res_w9;
    public static final int res_wa;
    public static final int res_wb;
    public static final int res_wc;
    public static final int res_wd;
    public static final int res_we;
    public static final int res_wf;
    public static final int res_wh;
    public static final int res_wi;
    public static final int res_wj;
    public static final int res_x1;
    public static final int res_x2;
    public static final int res_x3;
    public static final int res_x5;
    public static final int res_x6;
    public static final int res_x8;
    public static final int res_x9;
    public static final int res_xa;
    public static final int res_xb;
    public static final int res_xc;
    public static final int res_xd;
    public static final int res_xe;
    public static final int res_xf;
    public static final int res_xh;
    public static final int res_xi;
    public static final int res_xj;
    public static final int res_y;
    public static final int res_y1;
    public static final int res_y2;
    public static final int res_y3;
    public static final int res_y4;
    public static final int res_y5;
    public static final int res_y6;
    public static final int res_y7;
    public static final int res_y8;
    public static final int res_y9;
    public static final int res_ya;
    public static final int res_yb;
    public static final int res_yc;
    public static final int res_yd;
    public static final int res_ye;
    public static final int res_yf;
    public static final int res_yh;
    public static final int res_yi;
    public static final int res_yj;
    public static final int res_z;
    public static final int res_z1;
    public static final int res_z2;
    public static final int res_z3;
    public static final int res_z4;
    public static final int res_z5;
    public static final int res_z6;
    public static final int res_z7;
    public static final int res_z9;
    public static final int res_za;
    public static final int res_zb;
    public static final int res_zc;
    public static final int res_zd;
    public static final int res_ze;
    public static final int res_zf;
    public static final int res_zh;
    public static final int res_zi;
    public static final int res_zj;

    static {
        // Arrays are built first and index values after, though no assignment here reads another
        // field, so their order does not change any result. What matters is that each declared
        // field is assigned exactly once. Java's class-initialization rules make a thread that
        // reads any field wait for this block to finish, so readers in other classes see these
        // values rather than null or 0.
        styleable_a = new int[]{2130968685, 2130968692, 2130968693, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018,
                2130969019, 2130969116, 2130969149, 2130969150, 2130969177, 2130969304, 2130969311, 2130969317,
                2130969318, 2130969336, 2130969356, 2130969391, 2130969536, 2130969789, 2130969859, 2130969867,
                2130969868, 2130970359, 2130970363, 2130970544, 2130970556};
        // One entry, so only index 0 is in range. 16842931 is also index 0 of styleable_e3 and
        // styleable_K5.
        styleable_b = new int[]{16842931};
        styleable_c = new int[]{16843071};
        styleable_d = new int[0];
        styleable_e = new int[]{2130968685, 2130968692, 2130968975, 2130969304, 2130970363, 2130970556};
        styleable_f = new int[]{2130969218, 2130969379};
        styleable_g = new int[]{16842994, 2130968809, 2130968810, 2130969525, 2130969526, 2130969785, 2130970214, 2130970216};
        styleable_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        styleable_i = new int[]{16842960, 16843161};
        styleable_j = new int[]{16843161, 16843849, 16843850, 16843851};
        styleable_k = new int[]{16842964, 16843919, 16844096, 2130969177, 2130969219, 2130969514, 2130969515, 2130970339};
        styleable_l = new int[]{2130970333, 2130970334, 2130970336, 2130970337};
        styleable_m = new int[]{2130969507, 2130969508};
        styleable_n = new int[]{16843033, 2130970264, 2130970542, 2130970543};
        styleable_o = new int[]{16843074, 2130970537, 2130970538, 2130970539};
        styleable_p = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        styleable_q = new int[]{16842804, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130969158, 2130969159,
                2130969160, 2130969161, 2130969163, 2130969164, 2130969165, 2130969166, 2130969245, 2130969267,
                2130969277, 2130969437, 2130969518, 2130970465, 2130970503};
        // 127 entries, indices 0 to 126, the longest array here after styleable_Hc. The values
        // rise throughout, so a value's index is the count of smaller values in the array:
        // 2130968616 is index 2 because only 16842839 and 16842926 lie below it.
        styleable_r = new int[]{16842839, 16842926, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621,
                2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968630,
                2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638,
                2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646,
                2130968647, 2130968648, 2130968653, 2130968658, 2130968659, 2130968660, 2130968661, 2130968678,
                2130968785, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968811, 2130968812,
                2130968919, 2130968928, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988,
                2130968989, 2130968996, 2130968997, 2130969003, 2130969029, 2130969146, 2130969147, 2130969148,
                2130969151, 2130969153, 2130969168, 2130969169, 2130969171, 2130969172, 2130969173, 2130969317,
                2130969350, 2130969521, 2130969522, 2130969523, 2130969524, 2130969527, 2130969528, 2130969529,
                2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969822, 2130969823,
                2130969824, 2130969858, 2130969860, 2130969876, 2130969878, 2130969879, 2130969880, 2130970175,
                2130970191, 2130970192, 2130970193, 2130970238, 2130970239, 2130970397, 2130970476, 2130970478,
                2130970479, 2130970480, 2130970482, 2130970483, 2130970484, 2130970485, 2130970493, 2130970494,
                2130970558, 2130970559, 2130970560, 2130970561, 2130970617, 2130970641, 2130970642, 2130970643,
                2130970644, 2130970645, 2130970646, 2130970647, 2130970648, 2130970649, 2130970650};
        styleable_s = new int[]{2130968655, 2130968656, 2130968657};
        styleable_w = new int[]{2130968686, 2130968696, 2130968698, 2130969319, 2130969581, 2130969802, 2130970609};
        // 17 values running from 2130968764 to 2130968780 with no gap, so index i holds 2130968764
        // + i. For example, index 16 holds 2130968780.
        styleable_x = new int[]{2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771,
                2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779,
                2130968780};
        styleable_P = new int[]{2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968731, 2130968739,
                2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747};
        styleable_g0 = new int[]{2130968729, 2130968730, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737,
                2130968738};
        styleable_q0 = new int[]{16843065, 2130969309, 2130969357, 2130969684, 2130970207, 2130970209, 2130970568, 2130970571,
                2130970573};
        styleable_r0 = new int[]{2130968748, 2130968749, 2130968750, 2130968751, 2130968752};
        styleable_x0 = new int[]{2130968694, 2130969177, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969312,
                2130969814, 2130969816, 2130969817};
        styleable_y0 = new int[]{2130969386};
        styleable_z0 = new int[]{16843039, 16843840, 2130968694, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759,
                2130968761, 2130968762, 2130968763, 2130969297, 2130969814, 2130969816, 2130969817, 2130969820,
                2130970201, 2130970204};
        styleable_A0 = new int[]{2130968662};
        styleable_B0 = new int[]{2130970495, 2130970501, 2130970502, 2130970505, 2130970510, 2130970511, 2130970512, 2130970513,
                2130970514, 2130970515, 2130970517, 2130970518};
        styleable_O0 = new int[]{16843071, 16843072, 2130968894, 2130968895, 2130968896, 2130968898, 2130968899, 2130968900,
                2130969020, 2130969021, 2130969023, 2130969024, 2130969026};
        // 42 entries, indices 0 to 41. The first seven values are below 2130968922 and the rest
        // rise from there, so 2130968922 is index 7 and 2130970516 is the last, at index 41.
        styleable_P0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968922, 2130968923,
                2130968926, 2130968927, 2130968929, 2130968930, 2130968931, 2130968933, 2130968934, 2130968935,
                2130968936, 2130968937, 2130968938, 2130968939, 2130968944, 2130968945, 2130968946, 2130968948,
                2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130969189,
                2130969310, 2130969337, 2130969341, 2130969902, 2130970201, 2130970204, 2130970211, 2130970496,
                2130970516};
        styleable_Q0 = new int[]{2130968921, 2130968940, 2130968941, 2130968942, 2130970198, 2130970217, 2130970218};
        styleable_R0 = new int[]{2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062,
                2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070,
                2130969071, 2130969072, 2130969073, 2130969074};
        styleable_m1 = new int[]{2130969358, 2130969360, 2130969361};
        styleable_n1 = new int[]{2130968916, 2130968917};
        styleable_q1 = new int[]{2130968964, 2130968967};
        styleable_r1 = new int[]{2130968965, 2130969573, 2130970199};
        styleable_s1 = new int[]{2130968979, 2130968980, 2130969027, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
                2130969226, 2130969227, 2130969230, 2130969279, 2130969584, 2130970162, 2130970164, 2130970340,
                2130970544, 2130970546, 2130970547, 2130970557};
        styleable_t1 = new int[]{2130969445, 2130969446};
        styleable_u1 = new int[]{16843173, 16843551, 2130968663};
        // 79 values from 2130968815 to 2130968893 with no gap, so index i holds 2130968815 + i.
        // Index 78, the last, holds 2130968893.
        styleable_v1 = new int[]{2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822,
                2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830,
                2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838,
                2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846,
                2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854,
                2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862,
                2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870,
                2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878,
                2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886,
                2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893};
        styleable_X2 = new int[]{16843015, 2130968807, 2130968813, 2130968814};
        // 123 entries, so valid indices are 0 to 122. Index 122 holds 2130970622, and any res_
        // value of 123 or more throws against this array.
        styleable_Y2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968667, 2130968668,
                2130968720, 2130968721, 2130968722, 2130968918, 2130969009, 2130969010, 2130969157, 2130969247,
                2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
                2130969256, 2130969257, 2130969258, 2130969259, 2130969261, 2130969262, 2130969263, 2130969264,
                2130969265, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453,
                2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461,
                2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469,
                2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477,
                2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485,
                2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969494,
                2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502,
                2130969505, 2130969511, 2130969732, 2130969733, 2130969830, 2130969850, 2130969856, 2130969869,
                2130969870, 2130969871, 2130970576, 2130970578, 2130970580, 2130970622};
        // 114 entries, indices 0 to 113. Index 112 holds 2130969506, which neither styleable_Y2
        // nor styleable_b3 contains. The array ends at 2130969511 (index 113), where those two
        // continue with further values.
        styleable_Z2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968720, 2130968721, 2130968722,
                2130968918, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130969006, 2130969009,
                2130969010, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
                2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969261, 2130969262,
                2130969263, 2130969264, 2130969265, 2130969439, 2130969447, 2130969448, 2130969449, 2130969450,
                2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458,
                2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466,
                2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474,
                2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482,
                2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490,
                2130969491, 2130969492, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499,
                2130969500, 2130969501, 2130969502, 2130969505, 2130969506, 2130969511};
        styleable_a3 = new int[]{2130969012, 2130969855};
        // 121 entries, indices 0 to 120, two more at the front than styleable_Y2 shares with it.
        // It ends at 2130970580, so the 2130970622 that closes styleable_Y2 has no place here.
        styleable_b3 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968667, 2130968668, 2130968720, 2130968721, 2130968722, 2130968918, 2130969005, 2130969009,
                2130969010, 2130969145, 2130969157, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
                2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
                2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969447, 2130969448, 2130969449,
                2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457,
                2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969466,
                2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474,
                2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482,
                2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969489, 2130969490, 2130969491,
                2130969492, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500,
                2130969501, 2130969502, 2130969505, 2130969511, 2130969732, 2130969733, 2130969830, 2130969850,
                2130969856, 2130969871, 2130970578, 2130970580};
        styleable_c3 = new int[]{2130969030, 2130969031, 2130969032, 2130969033};
        styleable_d3 = new int[]{2130969409, 2130970338};
        styleable_e3 = new int[]{16842931, 2130969442, 2130969443, 2130969444, 2130969493, 2130969503, 2130969504};
        styleable_f3 = new int[]{2130968912, 2130968913, 2130968914, 2130968915};
        // 37 entries. The first five run from 2130968956 to 2130968960, and the remaining 32 run
        // from 2130969075 to 2130969106 with no gap, so an index i of 5 or more holds 2130969070 +
        // i. For example, index 36 holds 2130969106.
        styleable_k3 = new int[]{2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130969075, 2130969076, 2130969077,
                2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
                2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
                2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
                2130969102, 2130969103, 2130969104, 2130969105, 2130969106};
        styleable_q3 = new int[]{2130968676, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969117,
                2130969118, 2130969119, 2130969677};
        styleable_r3 = new int[]{2130968673, 2130968674, 2130968719, 2130968982, 2130969162, 2130969296, 2130970237, 2130970525};
        // 16 values from 2130969124 to 2130969139 with no gap, so index i holds 2130969124 + i and
        // index 15 holds 2130969139.
        styleable_s3 = new int[]{2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
                2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139};
        styleable_J3 = new int[]{2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
                2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
                2130969378};
        styleable_b4 = new int[]{2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
                2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212};
        styleable_s4 = new int[]{16842948, 2130969174, 2130969175, 2130969176};
        styleable_x4 = new int[]{2130969213, 2130969214, 2130969215, 2130969216, 2130969217};
        styleable_D4 = new int[]{2130968978, 2130969177, 2130969228, 2130969310, 2130970211, 2130970215};
        styleable_E4 = new int[]{2130968753, 2130968754};
        styleable_F4 = new int[]{16842766, 2130968694, 2130968695, 2130968784, 2130969177, 2130969189, 2130969236, 2130969237,
                2130969310, 2130969320, 2130969583, 2130969865, 2130969902, 2130970201, 2130970204, 2130970211,
                2130970596};
        styleable_G4 = new int[]{2130968753};
        styleable_H4 = new int[]{2130969400, 2130969519};
        styleable_I4 = new int[]{2130969292, 2130969293, 2130969294, 2130969295};
        styleable_N4 = new int[]{2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275};
        styleable_O4 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969266, 2130969276, 2130969277, 2130969278,
                2130970594};
        styleable_P4 = new int[]{16843017, 16843264, 2130969280};
        styleable_Q4 = new int[]{16842755, 16842960, 16842961};
        styleable_R4 = new int[]{16842755, 16842961};
        styleable_S4 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        styleable_T4 = new int[]{16843173, 16844052};
        styleable_U4 = new int[]{2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
                2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335};
        styleable_k5 = new int[]{2130969347, 2130969348, 2130969349};
        styleable_o5 = new int[]{2130968665, 2130968781, 2130968801, 2130969028, 2130969107, 2130969351, 2130969352, 2130969353,
                2130969354, 2130969812, 2130969913, 2130969914, 2130970129, 2130970631};
        styleable_p5 = new int[]{2130969814, 2130969816, 2130969817, 2130969820};
        styleable_q5 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130969109, 2130969289, 2130969732, 2130969734, 2130970576, 2130970578,
                2130970580};
        styleable_r5 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130969109, 2130969289, 2130969732, 2130969734, 2130970578, 2130970580, 2130970633,
                2130970634, 2130970635, 2130970636, 2130970637};
        styleable_s5 = new int[]{2130969109, 2130969157, 2130969289, 2130969407, 2130969734, 2130969830, 2130969832, 2130969833,
                2130969834, 2130969835, 2130970225, 2130970578};
        styleable_t5 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130969109, 2130969289, 2130969732, 2130969734, 2130970578, 2130970580, 2130970632,
                2130970633, 2130970634, 2130970635, 2130970636};
        styleable_u5 = new int[]{2130969289, 2130969734, 2130969735, 2130969736, 2130969804, 2130969806, 2130969807, 2130970582,
                2130970583, 2130970584, 2130970619, 2130970620, 2130970621};
        styleable_v5 = new int[]{2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430,
                2130969431, 2130969432, 2130969433, 2130969434};
        // 75 entries, indices 0 to 74. It shares the 16842948 at index 0 with styleable_Y2 but
        // then lacks 16842960, so 16842996 is index 1 here and index 3 in styleable_Y2.
        styleable_I5 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968720, 2130968721, 2130968722, 2130968918, 2130969009, 2130969010, 2130969447, 2130969448,
                2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456,
                2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464,
                2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472,
                2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480,
                2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489,
                2130969490, 2130969491, 2130969492, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498,
                2130969499, 2130969500, 2130969501, 2130969502, 2130969505, 2130969511, 2130969582, 2130969586,
                2130969683, 2130969687};
        styleable_J5 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969150, 2130969152, 2130969635, 2130970210};
        styleable_K5 = new int[]{16842931, 16842996, 16842997, 16843137};
        styleable_L5 = new int[]{2130969355, 2130969359};
        styleable_M5 = new int[]{16843436, 16843437};
        styleable_N5 = new int[]{2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545,
                2130969546};
        styleable_X5 = new int[]{2130969547, 2130969548};
        styleable_a6 = new int[]{2130969633};
        styleable_b6 = new int[]{2130969624};
        styleable_d6 = new int[]{2130969783, 2130969784};
        styleable_g6 = new int[]{2130969751, 2130969752, 2130969753, 2130969754};
        styleable_l6 = new int[]{2130968687, 2130968688, 2130968689, 2130968690};
        styleable_m6 = new int[]{2130969550, 2130969551, 2130969552, 2130969553, 2130969554};
        styleable_n6 = new int[]{16843296};
        styleable_o6 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968694, 2130968695, 2130969041,
                2130969177, 2130969336, 2130969338, 2130969339, 2130969340, 2130969342, 2130969343, 2130969902,
                2130970201, 2130970204, 2130970346, 2130970347};
        styleable_p6 = new int[]{2130968920, 2130970198, 2130970218};
        styleable_q6 = new int[]{16843277, 2130969120, 2130969121, 2130969122, 2130969123, 2130969794, 2130969877, 2130970892,
                2130970893, 2130970894};
        styleable_r6 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969384, 2130969393, 2130969394, 2130969401,
                2130969402, 2130969406};
        styleable_s6 = new int[]{16843237, 2130968897, 2130968922, 2130968924, 2130968925, 2130968926, 2130969902, 2130970201,
                2130970204, 2130970335, 2130970346, 2130970347};
        styleable_t6 = new int[]{2130968813, 2130970597};
        // 39 values from 2130969638 to 2130969676 with no gap, so index i holds 2130969638 + i and
        // index 38 is the last.
        styleable_u6 = new int[]{2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645,
                2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653,
                2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661,
                2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669,
                2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676};
        styleable_i7 = new int[]{2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745,
                2130969746, 2130969747, 2130969748, 2130969749, 2130969750};
        styleable_w7 = new int[]{2130968813, 2130970597};
        styleable_x7 = new int[]{16842904, 16842906, 16843088, 16843296, 2130969777, 2130969778, 2130969779, 2130969780,
                2130969781, 2130969782};
        styleable_I7 = new int[]{2130970201, 2130970204};
        styleable_J7 = new int[]{2130969755, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969764,
                2130969765, 2130969766, 2130969770, 2130969771};
        styleable_W7 = new int[]{16843958, 16844159, 2130969518};
        styleable_X7 = new int[]{16842804, 16844159, 2130969518};
        styleable_Y7 = new int[]{2130968966, 2130969408};
        styleable_Z7 = new int[]{2130969788, 2130970360, 2130970545};
        styleable_a8 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        styleable_b8 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968629, 2130968649, 2130968651, 2130968664, 2130969013,
                2130969342, 2130969343, 2130969803, 2130970208, 2130970563};
        styleable_c8 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969864, 2130970357};
        styleable_d8 = new int[]{2130969701, 2130969702};
        styleable_g8 = new int[]{2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708};
        styleable_h8 = new int[]{2130968667, 2130968668, 2130969157, 2130969731, 2130969733, 2130969830, 2130969869, 2130969870,
                2130969871, 2130970578};
        styleable_i8 = new int[]{2130969805, 2130969808};
        styleable_j8 = new int[]{2130968671, 2130969108, 2130969439, 2130969709, 2130969732, 2130970212};
        styleable_k8 = new int[]{2130969140, 2130969440};
        styleable_l8 = new int[]{2130970461, 2130970462, 2130970463};
        styleable_m8 = new int[]{2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696,
                2130969697, 2130969698, 2130969699, 2130969700};
        styleable_z8 = new int[]{2130969772, 2130969773, 2130969774, 2130969775, 2130969776};
        styleable_F8 = new int[]{2130968694, 2130969177, 2130969383, 2130969388, 2130969389, 2130969392, 2130969404, 2130969405,
                2130969406, 2130969422, 2130969636};
        styleable_G8 = new int[]{2130969303, 2130969637};
        styleable_H8 = new int[]{16842964, 16842973, 16843039, 2130969177, 2130969303, 2130969383, 2130969385, 2130969387,
                2130969388, 2130969389, 2130969390, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
                2130969398, 2130969399, 2130969403, 2130969406, 2130969636, 2130970201, 2130970204};
        styleable_I8 = new int[]{2130969795, 2130969796, 2130969797, 2130969798};
        styleable_N8 = new int[]{2130968963, 2130970426};
        styleable_O8 = new int[]{2130968677, 2130969154, 2130969155, 2130969156, 2130969516, 2130969578, 2130969585, 2130969737,
                2130969792, 2130969810, 2130969912, 2130970245, 2130970246, 2130970247, 2130970248, 2130970249,
                2130970564, 2130970565, 2130970566};
        styleable_P8 = new int[]{2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842};
        styleable_W8 = new int[]{2130969843};
        styleable_Y8 = new int[]{16843126, 16843465, 2130969811};
        styleable_Z8 = new int[]{2130970332};
        styleable_a9 = new int[]{2130970138};
        styleable_c9 = new int[]{16842972, 16843551, 2130969481, 2130969732, 2130970622};
        styleable_d9 = new int[]{2130969573};
        styleable_e9 = new int[]{2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910,
                2130969911};
        styleable_o9 = new int[]{2130969685, 2130970598};
        styleable_p9 = new int[]{2130970250, 2130970251, 2130970252, 2130970253, 2130970254, 2130970255, 2130970256, 2130970257,
                2130970258, 2130970259, 2130970260, 2130970261, 2130970262};
        styleable_D9 = new int[]{2130969813, 2130969819};
        styleable_E9 = new int[]{16842948, 16842987, 16842993, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
                2130969441, 2130969899, 2130970236, 2130970325};
        styleable_F9 = new int[]{2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957,
                2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963};
        styleable_U9 = new int[]{2130969915, 2130969917, 2130969918, 2130969920, 2130969930, 2130969931, 2130969943, 2130969947,
                2130969948, 2130969949};
        styleable_fa = new int[]{2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888,
                2130969889};
        styleable_pa = new int[]{2130969916, 2130969919, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926,
                2130969927, 2130969928, 2130969929, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936,
                2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969944, 2130969945,
                2130969946};
        styleable_Pa = new int[]{2130969380};
        styleable_Qa = new int[]{2130968760};
        styleable_Ra = new int[]{16842970, 16843039, 16843296, 16843364, 2130968968, 2130969004, 2130969141, 2130969298,
                2130969344, 2130969438, 2130969872, 2130969873, 2130970173, 2130970174, 2130970358, 2130970367,
                2130970623};
        styleable_Sa = new int[]{2130970131, 2130970135, 2130970136, 2130970140, 2130970141, 2130970142, 2130970143, 2130970144};
        styleable_bb = new int[]{2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172};
        styleable_kb = new int[]{2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969044, 2130969045, 2130969046,
                2130969047, 2130969048};
        styleable_lb = new int[]{2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130970201,
                2130970204, 2130970346, 2130970347};
        styleable_mb = new int[]{2130970130, 2130970132, 2130970133, 2130970134, 2130970137, 2130970139, 2130970145, 2130970146,
                2130970147, 2130970148, 2130970149, 2130970150, 2130970151};
        styleable_Ab = new int[]{2130970348, 2130970351, 2130970354, 2130970355};
        styleable_Fb = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969301, 2130969302, 2130969414, 2130969415,
                2130970526, 2130970527, 2130970528, 2130970529, 2130970530, 2130970534, 2130970535, 2130970536,
                2130970540, 2130970568, 2130970569, 2130970570, 2130970572};
        styleable_Gb = new int[]{2130970156, 2130970157, 2130970158, 2130970159, 2130970160, 2130970161};
        styleable_Nb = new int[]{2130970233, 2130970234, 2130970235};
        styleable_Ob = new int[]{16843039, 2130968650, 2130968669, 2130968691, 2130968694, 2130968695, 2130969177, 2130969579};
        styleable_Pb = new int[]{16842930, 16843126, 16843131, 16843362, 2130969859};
        styleable_Qb = new int[]{16842960, 2130969011};
        styleable_Rb = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        styleable_Sb = new int[]{16843161};
        styleable_Tb = new int[]{2130969142};
        styleable_Ub = new int[]{2130970341, 2130970342, 2130970343};
        styleable_Yb = new int[]{2130970368, 2130970369, 2130970370, 2130970371, 2130970372};
        styleable_ec = new int[]{2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970010, 2130970011, 2130970012,
                2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020,
                2130970091, 2130970092, 2130970093, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110,
                2130970111, 2130970112, 2130970113, 2130970127};
        // 138 entries, indices 0 to 137, the longest array built here and the only one long enough
        // for the largest res_ values. Index 0 holds 16843296, and from index 1 the values rise
        // with gaps, such as 2130969994 to 2130970000 and 2130970126 to 2130970128.
        styleable_Hc = new int[]{16843296, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970,
                2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978,
                2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986,
                2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994,
                2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007,
                2130970008, 2130970009, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026,
                2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034,
                2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042,
                2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050,
                2130970051, 2130970052, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058,
                2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065, 2130970066,
                2130970067, 2130970068, 2130970069, 2130970070, 2130970071, 2130970072, 2130970073, 2130970074,
                2130970075, 2130970076, 2130970077, 2130970078, 2130970079, 2130970080, 2130970081, 2130970082,
                2130970083, 2130970084, 2130970085, 2130970086, 2130970087, 2130970088, 2130970089, 2130970090,
                2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101,
                2130970102, 2130970103, 2130970104, 2130970105, 2130970114, 2130970115, 2130970116, 2130970117,
                2130970118, 2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970125,
                2130970126, 2130970128};
        // 22 values from 2130970373 to 2130970394 with no gap, so index i holds 2130970373 + i.
        styleable_of = new int[]{2130970373, 2130970374, 2130970375, 2130970376, 2130970377, 2130970378, 2130970379, 2130970380,
                2130970381, 2130970382, 2130970383, 2130970384, 2130970385, 2130970386, 2130970387, 2130970388,
                2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394};
        styleable_Lf = new int[]{16843044, 16843045, 16843074, 2130970213, 2130970244, 2130970395, 2130970396, 2130970398,
                2130970531, 2130970532, 2130970533, 2130970567, 2130970574, 2130970575};
        styleable_Mf = new int[]{2130970219, 2130970220, 2130970221, 2130970222, 2130970223, 2130970224};
        styleable_Tf = new int[]{2130970597};
        styleable_Uf = new int[]{2130970447, 2130970448, 2130970449, 2130970450, 2130970451, 2130970452, 2130970453, 2130970454,
                2130970455, 2130970456, 2130970457, 2130970458, 2130970459, 2130970460};
        styleable_jg = new int[]{16842754, 16842994, 16843087};
        // 26 entries. Indices 0 to 22 hold 2130970399 + i, then 2130970422 is skipped, so indices
        // 23 to 25 hold 2130970400 + i (index 23 holds 2130970423, index 25 holds 2130970425).
        styleable_kg = new int[]{2130970399, 2130970400, 2130970401, 2130970402, 2130970403, 2130970404, 2130970405, 2130970406,
                2130970407, 2130970408, 2130970409, 2130970410, 2130970411, 2130970412, 2130970413, 2130970414,
                2130970415, 2130970416, 2130970417, 2130970418, 2130970419, 2130970420, 2130970421, 2130970423,
                2130970424, 2130970425};
        styleable_lg = new int[]{16842901, 2130970585, 2130970586, 2130970587, 2130970588, 2130970589, 2130970590, 2130970591,
                2130970592, 2130970593};
        styleable_wg = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969267, 2130969277, 2130970465, 2130970503};
        styleable_xg = new int[]{2130970499};
        // 65 entries, indices 0 to 64. The pair 2130970201 and 2130970204 sits at indices 54 and
        // 55 here, yet another placement for the pair that forms all of styleable_I7.
        styleable_yg = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968790, 2130968791, 2130968792, 2130968793,
                2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130969049,
                2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969181, 2130969182, 2130969183,
                2130969184, 2130969185, 2130969186, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
                2130969195, 2130969196, 2130969220, 2130969305, 2130969306, 2130969307, 2130969308, 2130969313,
                2130969314, 2130969315, 2130969316, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829,
                2130969852, 2130969853, 2130969854, 2130969861, 2130969862, 2130969863, 2130970201, 2130970204,
                2130970327, 2130970328, 2130970329, 2130970330, 2130970331, 2130970364, 2130970365, 2130970366};
        styleable_zg = new int[]{16842804, 2130969187, 2130969188};
        // 20 values from 2130970427 to 2130970446 with no gap, so index i holds 2130970427 + i.
        styleable_Ag = new int[]{2130970427, 2130970428, 2130970429, 2130970430, 2130970431, 2130970432, 2130970433, 2130970434,
                2130970435, 2130970436, 2130970437, 2130970438, 2130970439, 2130970440, 2130970441, 2130970442,
                2130970443, 2130970444, 2130970445, 2130970446};
        styleable_Vg = new int[]{16842927, 16843072, 2130968808, 2130968976, 2130968977, 2130969014, 2130969015, 2130969016,
                2130969017, 2130969018, 2130969019, 2130969536, 2130969537, 2130969580, 2130969636, 2130969786,
                2130969787, 2130969859, 2130970359, 2130970361, 2130970362, 2130970544, 2130970548, 2130970549,
                2130970550, 2130970551, 2130970552, 2130970553, 2130970554, 2130970555};
        styleable_Wg = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968694};
        styleable_Xg = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130970576};
        styleable_Yg = new int[]{16842960, 2130968684, 2130969007, 2130969008, 2130969170, 2130969440, 2130969729, 2130969830,
                2130970326, 2130970577, 2130970579};
        styleable_Zg = new int[]{2130970610, 2130970611, 2130970612, 2130970613, 2130970614, 2130970615, 2130970616};
        styleable_hh = new int[]{2130969011, 2130969895, 2130969896, 2130969897, 2130969898};
        styleable_ih = new int[]{2130970599, 2130970600, 2130970601, 2130970602, 2130970603, 2130970604, 2130970605, 2130970606,
                2130970607, 2130970608};
        styleable_th = new int[]{2130970624, 2130970625, 2130970626, 2130970627, 2130970628, 2130970629, 2130970630};
        styleable_Bh = new int[]{16842752, 16842970, 2130969815, 2130969818, 2130970523};
        styleable_Ch = new int[]{16842964, 2130968694, 2130968695};
        styleable_Dh = new int[]{16842948};
        styleable_Eh = new int[]{16842960, 16842994, 16842995};
        styleable_Fh = new int[]{2130970651, 2130970652, 2130970653, 2130970654, 2130970655, 2130970656};
        // 24 values from 2130970667 to 2130970690 with no gap. styleable_li picks up at
        // 2130970691, so the two arrays do not overlap.
        styleable_Mh = new int[]{2130970667, 2130970668, 2130970669, 2130970670, 2130970671, 2130970672, 2130970673, 2130970674,
                2130970675, 2130970676, 2130970677, 2130970678, 2130970679, 2130970680, 2130970681, 2130970682,
                2130970683, 2130970684, 2130970685, 2130970686, 2130970687, 2130970688, 2130970689, 2130970690};
        // 25 values from 2130970691 to 2130970715 with no gap, so index i holds 2130970691 + i and
        // index 24 holds 2130970715.
        styleable_li = new int[]{2130970691, 2130970692, 2130970693, 2130970694, 2130970695, 2130970696, 2130970697, 2130970698,
                2130970699, 2130970700, 2130970701, 2130970702, 2130970703, 2130970704, 2130970705, 2130970706,
                2130970707, 2130970708, 2130970709, 2130970710, 2130970711, 2130970712, 2130970713, 2130970714,
                2130970715};
        styleable_Li = new int[]{2130970716, 2130970771, 2130970772, 2130970853};
        styleable_Qi = new int[]{2130970874};
        styleable_Si = new int[]{2130969410, 2130969411, 2130969412, 2130969413};
        // 34 entries. The first four, 16843039, 16843040, 16843071 and 16843072, are also indices
        // 9 to 12 of styleable_Y2 and styleable_b3.
        styleable_Xi = new int[]{16843039, 16843040, 16843071, 16843072, 2130970730, 2130970731, 2130970732, 2130970733,
                2130970734, 2130970735, 2130970828, 2130970831, 2130970832, 2130970833, 2130970834, 2130970854,
                2130970855, 2130970856, 2130970857, 2130970858, 2130970859, 2130970866, 2130970867, 2130970868,
                2130970869, 2130970870, 2130970875, 2130970876, 2130970877, 2130970887, 2130970888, 2130970889,
                2130970890, 2130970891};
        styleable_Gj = new int[]{2130970638};
        styleable_Ij = new int[]{2130970639};
        styleable_Kj = new int[]{2130970640};
        // From here each res_ field gets a plain int that no expression ties to an array, so
        // nothing checks it until it is used as a subscript. res_A = 2 reads the third entry of
        // styleable_e (2130968975) but throws ArrayIndexOutOfBoundsException against the one-entry
        // styleable_b.
        res_A = 2;
        res_A1 = 4;
        // 56 is past the end of most arrays built above. styleable_a (29 entries) and styleable_P0
        // (42) would throw, while styleable_r (127) and styleable_v1 (79) accept it, so values
        // this high fit only the long arrays.
        res_A2 = 56;
        res_A3 = 7;
        res_A4 = 2;
        res_A5 = 4;
        res_A6 = 5;
        res_A7 = 2;
        // Index 0 is in range for any non-empty array built above. styleable_d, built with zero
        // length, throws even for 0.
        res_A8 = 0;
        // res_A9 and res_Aa both get 10, and many other fields share values too (res_Bb, res_C0,
        // res_G9 and res_Q are all 0). Two index fields comparing equal says nothing about whether
        // they belong to the same array.
        res_A9 = 10;
        res_Aa = 10;
        res_Ac = 21;
        res_Ad = 44;
        // res_Ae through res_Ze take 98 to 123, rising by one in declared order (res_Ke = 108).
        // res_Ye = 122 reads the last entry of styleable_Y2 (123 entries), but res_Ze = 123 would
        // throw there, while styleable_r and styleable_Hc still accept it.
        res_Ae = 98;
        res_Af = 11;
        res_Ah = 6;
        res_Ai = 14;
        // 28 is the last valid position of styleable_a (29 entries), which holds 2130970556 there.
        // One higher would throw for that array.
        res_Aj = 28;
        res_B = 3;
        res_B1 = 5;
        res_B2 = 57;
        res_B3 = 8;
        res_B4 = 3;
        res_B5 = 5;
        res_B6 = 6;
        res_B7 = 3;
        res_B8 = 1;
        res_B9 = 11;
        res_Ba = 11;
        res_Bb = 0;
        res_Bc = 22;
        res_Bd = 45;
        res_Be = 99;
        res_Bf = 12;
        res_Bg = 0;
        res_Bi = 15;
        res_Bj = 29;
        res_C = 4;
        res_C0 = 0;
        res_C1 = 6;
        res_C2 = 58;
        res_C3 = 9;
        res_C4 = 4;
        res_C5 = 6;
        res_C6 = 7;
        res_C7 = 4;
        res_C8 = 2;
        res_C9 = 12;
        res_Ca = 12;
        res_Cb = 1;
        res_Cc = 23;
        res_Cd = 46;
        res_Ce = 100;
        res_Cf = 13;
        res_Cg = 1;
        res_Ci = 16;
        res_Cj = 30;
        res_D = 5;
        res_D0 = 1;
        res_D1 = 7;
        res_D2 = 59;
        res_D3 = 10;
        res_D5 = 7;
        res_D6 = 8;
        res_D7 = 5;
        res_D8 = 3;
        res_Da = 13;
        res_Db = 2;
        res_Dc = 24;
        res_Dd = 47;
        res_De = 101;
        res_Df = 14;
        res_Dg = 2;
        res_Di = 17;
        res_Dj = 31;
        res_E = 6;
        res_E0 = 2;
        res_E1 = 8;
        res_E2 = 60;
        res_E3 = 11;
        res_E5 = 8;
        res_E6 = 9;
        res_E7 = 6;
        res_E8 = 4;
        res_Ea = 14;
        res_Eb = 3;
        res_Ec = 25;
        res_Ed = 48;
        res_Ee = 102;
        res_Ef = 15;
        res_Eg = 3;
        res_Ei = 18;
        res_Ej = 32;
        res_F = 7;
        res_F0 = 3;
        res_F1 = 9;
        res_F2 = 61;
        res_F3 = 12;
        res_F5 = 9;
        res_F6 = 10;
        res_F7 = 7;
        res_Fa = 15;
        res_Fc = 26;
        res_Fd = 49;
        res_Fe = 103;
        res_Ff = 16;
        res_Fg = 4;
        res_Fi = 19;
        res_Fj = 33;
        res_G = 8;
        res_G0 = 4;
        res_G1 = 10;
        res_G2 = 62;
        res_G3 = 13;
        res_G5 = 10;
        res_G6 = 11;
        res_G7 = 8;
        res_G9 = 0;
        res_Ga = 16;
        res_Gc = 27;
        res_Gd = 50;
        res_Ge = 104;
        res_Gf = 17;
        res_Gg = 5;
        res_Gh = 0;
        res_Gi = 20;
        res_H = 9;
        res_H0 = 5;
        res_H1 = 11;
        res_H2 = 63;
        res_H3 = 14;
        res_H5 = 11;
        res_H6 = 12;
        res_H7 = 9;
        res_H9 = 1;
        res_Ha = 17;
        res_Hb = 0;
        res_Hd = 51;
        res_He = 105;
        res_Hf = 18;
        res_Hg = 6;
        res_Hh = 1;
        res_Hi = 21;
        res_Hj = 0;
        res_I = 10;
        res_I0 = 6;
        res_I1 = 12;
        res_I2 = 64;
        res_I3 = 15;
        res_I6 = 13;
        res_I9 = 2;
        res_Ia = 18;
        res_Ib = 1;
        res_Ic = 0;
        res_Id = 52;
        res_Ie = 106;
        res_If = 19;
        res_Ig = 7;
        res_Ih = 2;
        res_Ii = 22;
        res_J = 11;
        res_J0 = 7;
        res_J1 = 13;
        res_J2 = 65;
        res_J4 = 0;
        res_J6 = 14;
        res_J8 = 0;
        res_J9 = 3;
        res_Ja = 19;
        res_Jb = 2;
        res_Jc = 1;
        res_Jd = 53;
        res_Je = 107;
        res_Jf = 20;
        res_Jg = 8;
        res_Jh = 3;
        res_Ji = 23;
        res_Jj = 0;
        res_K = 12;
        res_K0 = 8;
        res_K1 = 14;
        res_K2 = 66;
        res_K3 = 0;
        res_K4 = 1;
        res_K6 = 15;
        res_K7 = 0;
        res_K8 = 1;
        res_K9 = 4;
        res_Ka = 20;
        res_Kb = 3;
        res_Kc = 2;
        res_Kd = 54;
        res_Ke = 108;
        res_Kf = 21;
        res_Kg = 9;
        res_Kh = 4;
        res_Ki = 24;
        res_L = 13;
        res_L0 = 9;
        res_L1 = 15;
        res_L2 = 67;
        res_L3 = 1;
        res_L4 = 2;
        res_L6 = 16;
        res_L7 = 1;
        res_L8 = 2;
        res_L9 = 5;
        res_La = 21;
        res_Lb = 4;
        res_Lc = 3;
        res_Ld = 55;
        res_Le = 109;
        res_Lg = 10;
        res_Lh = 5;
        res_Lj = 0;
        res_M = 14;
        res_M0 = 10;
        res_M1 = 16;
        res_M2 = 68;
        res_M3 = 2;
        res_M4 = 3;
        res_M6 = 17;
        res_M7 = 2;
        res_M8 = 3;
        res_M9 = 6;
        res_Ma = 22;
        res_Mb = 5;
        res_Mc = 4;
        res_Md = 56;
        res_Me = 110;
        res_Mg = 11;
        res_Mi = 0;
        res_N = 15;
        res_N0 = 11;
        res_N1 = 17;
        res_N2 = 69;
        res_N3 = 3;
        res_N6 = 18;
        res_N7 = 3;
        res_N9 = 7;
        res_Na = 23;
        res_Nc = 5;
        res_Nd = 57;
        res_Ne = 111;
        res_Nf = 0;
        res_Ng = 12;
        res_Nh = 0;
        res_Ni = 1;
        res_O = 16;
        res_O1 = 18;
        res_O2 = 70;
        res_O3 = 4;
        res_O5 = 0;
        res_O6 = 19;
        res_O7 = 4;
        res_O9 = 8;
        res_Oa = 24;
        res_Oc = 6;
        res_Od = 58;
        res_Oe = 112;
        res_Of = 1;
        res_Og = 13;
        res_Oh = 1;
        res_Oi = 2;
        res_P1 = 19;
        res_P2 = 71;
        res_P3 = 5;
        res_P5 = 1;
        res_P6 = 20;
        res_P7 = 5;
        res_P9 = 9;
        res_Pc = 7;
        res_Pd = 59;
        res_Pe = 113;
        res_Pf = 2;
        res_Pg = 14;
        res_Ph = 2;
        res_Pi = 3;
        // Read at run time, not inlined, so a change to a value here takes effect for callers in
        // other classes without recompiling them. Each such change must still fit the length of
        // the array the field is used with.
        res_Q = 0;
        res_Q1 = 20;
        res_Q2 = 72;
        res_Q3 = 6;
        res_Q5 = 2;
        res_Q6 = 21;
        res_Q7 = 6;
        res_Q8 = 0;
        res_Q9 = 10;
        res_Qc = 8;
        res_Qd = 60;
        res_Qe = 114;
        res_Qf = 3;
        res_Qg = 15;
        res_Qh = 3;
        res_R = 1;
        res_R1 = 21;
        res_R2 = 73;
        res_R3 = 7;
        res_R5 = 3;
        res_R6 = 22;
        res_R7 = 7;
        res_R8 = 1;
        res_R9 = 11;
        res_Rc = 9;
        res_Rd = 61;
        res_Re = 115;
        res_Rf = 4;
        res_Rg = 16;
        res_Rh = 4;
        res_Ri = 0;
        res_S = 2;
        res_S0 = 0;
        res_S1 = 22;
        res_S2 = 74;
        res_S3 = 8;
        res_S5 = 4;
        res_S6 = 23;
        res_S7 = 8;
        res_S8 = 2;
        res_S9 = 12;
        res_Sc = 10;
        res_Sd = 62;
        res_Se = 116;
        res_Sf = 5;
        res_Sg = 17;
        res_Sh = 5;
        res_T = 3;
        res_T0 = 1;
        res_T1 = 23;
        res_T2 = 75;
        res_T3 = 9;
        res_T5 = 5;
        res_T6 = 24;
        res_T7 = 9;
        res_T8 = 3;
        res_T9 = 13;
        res_Ta = 0;
        res_Tc = 11;
        res_Td = 63;
        res_Te = 117;
        res_Tg = 18;
        res_Th = 6;
        res_Ti = 0;
        res_U = 4;
        res_U0 = 2;
        res_U1 = 24;
        res_U2 = 76;
        res_U3 = 10;
        res_U5 = 6;
        res_U6 = 25;
        res_U7 = 10;
        res_U8 = 4;
        res_Ua = 1;
        res_Uc = 12;
        res_Ud = 64;
        res_Ue = 118;
        res_Ug = 19;
        res_Uh = 7;
        res_Ui = 1;
        res_V = 5;
        res_V0 = 3;
        res_V1 = 25;
        res_V2 = 77;
        res_V3 = 11;
        res_V4 = 0;
        res_V5 = 7;
        res_V6 = 26;
        res_V7 = 11;
        res_V8 = 5;
        res_V9 = 0;
        res_Va = 2;
        res_Vb = 0;
        res_Vc = 13;
        res_Vd = 65;
        res_Ve = 119;
        res_Vf = 0;
        res_Vh = 8;
        res_Vi = 2;
        res_W = 6;
        res_W0 = 4;
        res_W1 = 26;
        res_W2 = 78;
        res_W3 = 12;
        res_W4 = 1;
        res_W5 = 8;
        res_W6 = 27;
        res_W9 = 1;
        res_Wa = 3;
        res_Wb = 1;
        res_Wc = 14;
        res_Wd = 66;
        res_We = 120;
        res_Wf = 1;
        res_Wh = 9;
        res_Wi = 3;
        res_X = 7;
        res_X0 = 5;
        res_X1 = 27;
        res_X3 = 13;
        res_X4 = 2;
        res_X6 = 28;
        res_X8 = 0;
        res_X9 = 2;
        res_Xa = 4;
        res_Xb = 2;
        res_Xc = 15;
        res_Xd = 67;
        res_Xe = 121;
        res_Xf = 2;
        res_Xh = 10;
        res_Y = 8;
        res_Y0 = 6;
        res_Y1 = 28;
        res_Y3 = 14;
        res_Y4 = 3;
        res_Y5 = 0;
        res_Y6 = 29;
        res_Y9 = 3;
        res_Ya = 5;
        res_Yc = 16;
        res_Yd = 68;
        res_Ye = 122;
        res_Yf = 3;
        res_Yh = 11;
        res_Yi = 0;
        res_Z = 9;
        res_Z0 = 7;
        res_Z1 = 29;
        res_Z3 = 15;
        res_Z4 = 4;
        res_Z5 = 1;
        res_Z6 = 30;
        res_Z9 = 4;
        res_Za = 6;
        res_Zb = 0;
        res_Zc = 17;
        res_Zd = 69;
        res_Ze = 123;
        res_Zf = 4;
        res_Zh = 12;
        res_Zi = 1;
        res_a0 = 10;
        res_a1 = 8;
        res_a2 = 30;
        res_a4 = 16;
        res_a5 = 5;
        res_a7 = 31;
        res_aa = 5;
        res_ab = 7;
        res_ac = 1;
        res_ad = 18;
        res_ae = 70;
        // res_af through res_nf continue upward from 124 to 137. styleable_r (127 entries) accepts
        // res_af to res_cf (124 to 126) and throws from res_df = 127 on, while styleable_Hc, at
        // 138 entries, has a slot for each of them.
        res_af = 124;
        res_ag = 5;
        res_ah = 0;
        res_ai = 13;
        res_aj = 2;
        res_b0 = 11;
        res_b1 = 9;
        res_b2 = 31;
        res_b5 = 6;
        res_b7 = 32;
        res_b9 = 0;
        res_ba = 6;
        res_bc = 2;
        res_bd = 19;
        res_be = 71;
        res_bf = 125;
        res_bg = 6;
        res_bh = 1;
        res_bi = 14;
        res_bj = 3;
        res_c0 = 12;
        res_c1 = 10;
        res_c2 = 32;
        res_c4 = 0;
        res_c5 = 7;
        res_c6 = 0;
        res_c7 = 33;
        res_ca = 7;
        res_cb = 0;
        res_cc = 3;
        res_cd = 20;
        res_ce = 72;
        res_cf = 126;
        res_cg = 7;
        res_ch = 2;
        res_ci = 15;
        res_cj = 4;
        res_d0 = 13;
        res_d1 = 11;
        res_d2 = 33;
        res_d4 = 1;
        res_d5 = 8;
        res_d7 = 34;
        res_da = 8;
        res_db = 1;
        res_dc = 4;
        res_dd = 21;
        res_de = 73;
        res_df = 127;
        res_dg = 8;
        res_dh = 3;
        res_di = 16;
        res_dj = 5;
        res_e0 = 14;
        res_e1 = 12;
        res_e2 = 34;
        res_e4 = 2;
        res_e5 = 9;
        res_e6 = 0;
        res_e7 = 35;
        res_e8 = 0;
        res_ea = 9;
        res_eb = 2;
        res_ed = 22;
        res_ee = 74;
        res_ef = 128;
        res_eg = 9;
        res_eh = 4;
        res_ei = 17;
        res_ej = 6;
        res_f0 = 15;
        res_f1 = 13;
        res_f2 = 35;
        res_f4 = 3;
        res_f5 = 10;
        res_f6 = 1;
        res_f7 = 36;
        res_f8 = 1;
        res_f9 = 0;
        res_fb = 3;
        res_fc = 0;
        res_fd = 23;
        res_fe = 75;
        res_ff = 129;
        res_fg = 10;
        res_fh = 5;
        res_fi = 18;
        res_fj = 7;
        res_g1 = 14;
        res_g2 = 36;
        res_g3 = 0;
        res_g4 = 4;
        res_g5 = 11;
        res_g7 = 37;
        res_g9 = 1;
        res_ga = 0;
        res_gb = 4;
        res_gc = 1;
        res_gd = 24;
        res_ge = 76;
        res_gf = 130;
        res_gg = 11;
        res_gh = 6;
        res_gi = 19;
        res_gj = 8;
        res_h0 = 0;
        res_h1 = 15;
        res_h2 = 37;
        res_h3 = 1;
        res_h4 = 5;
        res_h5 = 12;
        res_h6 = 0;
        res_h7 = 38;
        res_h9 = 2;
        res_ha = 1;
        res_hb = 5;
        res_hc = 2;
        res_hd = 25;
        res_he = 77;
        res_hf = 131;
        res_hg = 12;
        res_hi = 20;
        res_hj = 9;
        res_i0 = 1;
        res_i1 = 16;
        res_i2 = 38;
        res_i3 = 2;
        res_i4 = 6;
        res_i5 = 13;
        res_i6 = 1;
        res_i9 = 3;
        res_ia = 2;
        res_ib = 6;
        res_ic = 3;
        res_id = 26;
        res_ie = 78;
        res_if = 132;
        res_ig = 13;
        res_ii = 21;
        res_ij = 10;
        res_j0 = 2;
        res_j1 = 17;
        res_j2 = 39;
        res_j3 = 3;
        res_j4 = 7;
        res_j5 = 14;
        res_j6 = 2;
        res_j7 = 0;
        res_j9 = 4;
        res_ja = 3;
        res_jb = 7;
        res_jc = 4;
        res_jd = 27;
        res_je = 79;
        res_jf = 133;
        res_jh = 0;
        res_ji = 22;
        res_jj = 11;
        res_k0 = 3;
        res_k1 = 18;
        res_k2 = 40;
        res_k4 = 8;
        res_k6 = 3;
        res_k7 = 1;
        res_k9 = 5;
        res_ka = 4;
        res_kc = 5;
        res_kd = 28;
        res_ke = 80;
        res_kf = 134;
        res_kh = 1;
        res_ki = 23;
        res_kj = 12;
        res_l0 = 4;
        res_l1 = 19;
        res_l2 = 41;
        res_l3 = 0;
        res_l4 = 9;
        res_l5 = 0;
        res_l7 = 2;
        res_l9 = 6;
        res_la = 5;
        res_lc = 6;
        res_ld = 29;
        res_le = 81;
        res_lf = 135;
        res_lh = 2;
        res_lj = 13;
        res_m0 = 5;
        res_m2 = 42;
        res_m3 = 1;
        res_m4 = 10;
        res_m5 = 1;
        res_m7 = 3;
        res_m9 = 7;
        res_ma = 6;
        res_mc = 7;
        res_md = 30;
        res_me = 82;
        res_mf = 136;
        res_mg = 0;
        res_mh = 3;
        res_mi = 0;
        res_mj = 14;
        res_n0 = 6;
        res_n2 = 43;
        res_n3 = 2;
        res_n4 = 11;
        res_n5 = 2;
        res_n7 = 4;
        res_n8 = 0;
        res_n9 = 8;
        res_na = 7;
        res_nb = 0;
        res_nc = 8;
        res_nd = 31;
        res_ne = 83;
        // 137 is the largest index set anywhere in this block and equals the last position of
        // styleable_Hc, which holds 2130970128 there. No other array built above is long enough
        // for it.
        res_nf = 137;
        res_ng = 1;
        res_nh = 4;
        res_ni = 1;
        res_nj = 15;
        res_o0 = 7;
        res_o1 = 0;
        res_o2 = 44;
        res_o3 = 3;
        res_o4 = 12;
        res_o7 = 5;
        res_o8 = 1;
        res_oa = 8;
        res_ob = 1;
        res_oc = 9;
        res_od = 32;
        res_oe = 84;
        res_og = 2;
        res_oh = 5;
        res_oi = 2;
        res_oj = 16;
        res_p0 = 8;
        res_p1 = 1;
        res_p2 = 45;
        res_p3 = 4;
        res_p4 = 13;
        res_p7 = 6;
        res_p8 = 2;
        res_pb = 2;
        res_pc = 10;
        res_pd = 33;
        res_pe = 85;
        res_pf = 0;
        res_pg = 3;
        res_ph = 6;
        res_pi = 3;
        res_pj = 17;
        res_q2 = 46;
        res_q4 = 14;
        res_q7 = 7;
        res_q8 = 3;
        res_q9 = 0;
        res_qa = 0;
        res_qb = 3;
        res_qc = 11;
        res_qd = 34;
        // res_pe is 85, res_qe is 87 and res_re is 89, so neighbouring names do not imply
        // neighbouring values. Read each number from its own assignment rather than from the
        // pattern of its run.
        res_qe = 87;
        res_qf = 1;
        res_qg = 4;
        res_qh = 7;
        res_qi = 4;
        res_qj = 18;
        res_r2 = 47;
        res_r4 = 15;
        res_r7 = 8;
        res_r8 = 4;
        res_r9 = 1;
        res_ra = 1;
        res_rb = 4;
        res_rc = 12;
        res_rd = 35;
        res_re = 89;
        res_rf = 2;
        res_rg = 5;
        res_rh = 8;
        res_ri = 5;
        res_rj = 19;
        res_s0 = 0;
        res_s2 = 48;
        res_s7 = 9;
        res_s8 = 5;
        res_s9 = 2;
        res_sa = 2;
        res_sb = 5;
        res_sc = 13;
        res_sd = 36;
        res_se = 90;
        res_sf = 3;
        res_sg = 6;
        res_sh = 9;
        res_si = 6;
        res_sj = 20;
        // res_t, res_u and res_v take 0, 1 and 2. All three fit a three-entry array such as
        // styleable_s, but res_v = 2 throws against a two-entry array such as styleable_f or
        // styleable_m.
        res_t = 0;
        res_t0 = 1;
        res_t2 = 49;
        res_t3 = 0;
        res_t4 = 0;
        res_t7 = 10;
        res_t8 = 6;
        res_t9 = 3;
        res_ta = 3;
        res_tb = 6;
        res_tc = 14;
        res_td = 37;
        res_te = 91;
        res_tf = 4;
        res_tg = 7;
        res_ti = 7;
        res_tj = 21;
        res_u = 1;
        res_u0 = 2;
        res_u2 = 50;
        res_u3 = 1;
        res_u4 = 1;
        res_u7 = 11;
        res_u8 = 7;
        res_u9 = 4;
        res_ua = 4;
        res_ub = 7;
        res_uc = 15;
        res_ud = 38;
        res_ue = 92;
        res_uf = 5;
        res_ug = 8;
        res_uh = 0;
        res_ui = 8;
        res_uj = 22;
        res_v = 2;
        res_v0 = 3;
        res_v2 = 51;
        res_v3 = 2;
        res_v4 = 2;
        res_v6 = 0;
        res_v7 = 12;
        res_v8 = 8;
        res_v9 = 5;
        res_va = 5;
        res_vb = 8;
        res_vc = 16;
        res_vd = 39;
        res_ve = 93;
        res_vf = 6;
        res_vg = 9;
        res_vh = 1;
        res_vi = 9;
        res_vj = 23;
        res_w0 = 4;
        res_w1 = 0;
        res_w2 = 52;
        res_w3 = 3;
        res_w4 = 3;
        res_w5 = 0;
        res_w6 = 1;
        res_w8 = 9;
        res_w9 = 6;
        res_wa = 6;
        res_wb = 9;
        res_wc = 17;
        res_wd = 40;
        res_we = 94;
        res_wf = 7;
        res_wh = 2;
        res_wi = 10;
        res_wj = 24;
        res_x1 = 1;
        res_x2 = 53;
        res_x3 = 4;
        res_x5 = 1;
        res_x6 = 2;
        res_x8 = 10;
        res_x9 = 7;
        res_xa = 7;
        res_xb = 10;
        res_xc = 18;
        res_xd = 41;
        res_xe = 95;
        res_xf = 8;
        res_xh = 3;
        res_xi = 11;
        res_xj = 25;
        res_y = 0;
        res_y1 = 2;
        res_y2 = 54;
        res_y3 = 5;
        res_y4 = 0;
        res_y5 = 2;
        res_y6 = 3;
        res_y7 = 0;
        res_y8 = 11;
        res_y9 = 8;
        res_ya = 8;
        res_yb = 11;
        res_yc = 19;
        res_yd = 42;
        res_ye = 96;
        res_yf = 9;
        res_yh = 4;
        res_yi = 12;
        res_yj = 26;
        res_z = 1;
        res_z1 = 3;
        res_z2 = 55;
        res_z3 = 6;
        res_z4 = 1;
        res_z5 = 3;
        res_z6 = 4;
        res_z7 = 1;
        res_z9 = 9;
        res_za = 9;
        res_zb = 12;
        res_zc = 20;
        res_zd = 43;
        res_ze = 97;
        res_zf = 10;
        res_zh = 5;
        res_zi = 13;
        // 27 is the last slot of styleable_ec (28 entries) and still inside styleable_a (29), but
        // any array of 27 entries or fewer throws on it. This is the block's final assignment,
        // after which every blank final declared above holds its value and the class is
        // initialized.
        res_zj = 27;
    }
}
