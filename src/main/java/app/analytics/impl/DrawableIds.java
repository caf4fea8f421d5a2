package app.analytics.impl;

/**
 * Every value starts with 0x7f08, a prefix no other id class uses. A drawable id therefore never
 * equals a view id with the same low half: drawableLowerH is 0x7f0800f3, viewIdLowerM is
 * 0x7f0900f3.
 */
public final class DrawableIds {

    /**
     * The fields are assigned in the static block, not in their declarations, so they are not
     * compile-time constants. Other classes read them at run time instead of copying the number
     * in, and they cannot be case labels in a switch. Each blank final must be set exactly once
     * below, or the class will not compile.
     */
    public static final int drawableA;
    public static final int drawableA0;
    public static final int drawableB;
    public static final int drawableB0;
    public static final int drawableC;
    public static final int drawableC0;
    public static final int drawableD;
    public static final int drawableD0;
    public static final int drawableE;
    public static final int drawableE0;
    public static final int drawableF;
    public static final int drawableF0;
    public static final int drawableG;
    public static final int drawableG0;
    public static final int drawableH;
    public static final int drawableH0;
    public static final int drawableI;
    public static final int drawableI0;
    public static final int drawableJ;
    public static final int drawableJ0;
    public static final int drawableK;
    public static final int drawableK0;
    public static final int drawableL;
    public static final int drawableL0;
    public static final int drawableM;
    public static final int drawableM0;
    public static final int drawableN;
    public static final int drawableN0;
    public static final int drawableO;
    public static final int drawableO0;
    public static final int drawableP;
    public static final int drawableP0;
    public static final int drawableQ;
    public static final int drawableQ0;
    public static final int drawableR;
    public static final int drawableR0;
    public static final int drawableS;
    public static final int drawableS0;
    public static final int drawableT;
    public static final int drawableT0;
    public static final int drawableU;
    public static final int drawableU0;
    public static final int drawableV;
    public static final int drawableV0;
    public static final int drawableW;
    public static final int drawableW0;
    public static final int drawableX;
    public static final int drawableX0;
    public static final int drawableY;
    public static final int drawableY0;
    public static final int drawableZ;
    public static final int drawableZ0;
    /**
     * Only LowerA through LowerH have a 1 variant; LowerI through LowerZ stop at the 0 variant.
     */
    public static final int drawableLowerA;
    public static final int drawableLowerA0;
    public static final int drawableLowerA1;
    public static final int drawableLowerB;
    public static final int drawableLowerB0;
    public static final int drawableLowerB1;
    public static final int drawableLowerC;
    public static final int drawableLowerC0;
    public static final int drawableLowerC1;
    public static final int drawableLowerD;
    public static final int drawableLowerD0;
    public static final int drawableLowerD1;
    public static final int drawableLowerE;
    public static final int drawableLowerE0;
    public static final int drawableLowerE1;
    public static final int drawableLowerF;
    public static final int drawableLowerF0;
    public static final int drawableLowerF1;
    public static final int drawableLowerG;
    public static final int drawableLowerG0;
    public static final int drawableLowerG1;
    public static final int drawableLowerH;
    public static final int drawableLowerH0;
    public static final int drawableLowerH1;
    public static final int drawableLowerI;
    public static final int drawableLowerI0;
    public static final int drawableLowerJ;
    public static final int drawableLowerJ0;
    public static final int drawableLowerK;
    public static final int drawableLowerK0;
    public static final int drawableLowerL;
    public static final int drawableLowerL0;
    public static final int drawableLowerM;
    public static final int drawableLowerM0;
    public static final int drawableLowerN;
    public static final int drawableLowerN0;
    public static final int drawableLowerO;
    public static final int drawableLowerO0;
    public static final int drawableLowerP;
    public static final int drawableLowerP0;
    public static final int drawableLowerQ;
    public static final int drawableLowerQ0;
    public static final int drawableLowerR;
    public static final int drawableLowerR0;
    public static final int drawableLowerS;
    public static final int drawableLowerS0;
    public static final int drawableLowerT;
    public static final int drawableLowerT0;
    public static final int drawableLowerU;
    public static final int drawableLowerU0;
    public static final int drawableLowerV;
    public static final int drawableLowerV0;
    public static final int drawableLowerW;
    public static final int drawableLowerW0;
    public static final int drawableLowerX;
    public static final int drawableLowerX0;
    public static final int drawableLowerY;
    public static final int drawableLowerY0;
    public static final int drawableLowerZ;
    public static final int drawableLowerZ0;

    static {
        // Values rise strictly through five runs: LowerA..LowerZ (0x7f0800a0 to 0x7f080144), A..Z
        // (0x7f080146 to 0x7f08019b), LowerA0..LowerZ0 (0x7f08019c to 0x7f0801fe), A0..Z0
        // (0x7f0801ff to 0x7f080262) and LowerA1..LowerH1 (0x7f0802b1 to 0x7f0802ee). Each run
        // starts above where the previous one ends, so no two fields share a value. A new value
        // must avoid every value listed here to keep that true.
        drawableA = 0x7f080146;
        drawableA0 = 0x7f0801ff;
        drawableB = 0x7f08014c;
        drawableB0 = 0x7f08020e;
        drawableC = 0x7f080150;
        drawableC0 = 0x7f08020f;
        drawableD = 0x7f080154;
        drawableD0 = 0x7f080210;
        drawableE = 0x7f080155;
        drawableE0 = 0x7f080211;
        drawableF = 0x7f080156;
        drawableF0 = 0x7f08021a;
        drawableG = 0x7f080157;
        drawableG0 = 0x7f08021b;
        drawableH = 0x7f080158;
        drawableH0 = 0x7f08021c;
        drawableI = 0x7f08015b;
        drawableI0 = 0x7f08021d;
        drawableJ = 0x7f08015c;
        drawableJ0 = 0x7f08021e;
        drawableK = 0x7f08015d;
        drawableK0 = 0x7f080221;
        drawableL = 0x7f08015e;
        drawableL0 = 0x7f080222;
        drawableM = 0x7f08015f;
        drawableM0 = 0x7f08022a;
        drawableN = 0x7f080163;
        drawableN0 = 0x7f08022e;
        drawableO = 0x7f080164;
        drawableO0 = 0x7f080230;
        drawableP = 0x7f080165;
        drawableP0 = 0x7f080231;
        drawableQ = 0x7f080166;
        drawableQ0 = 0x7f080232;
        drawableR = 0x7f080174;
        drawableR0 = 0x7f080233;
        drawableS = 0x7f080185;
        drawableS0 = 0x7f080242;
        drawableT = 0x7f080189;
        drawableT0 = 0x7f080243;
        drawableU = 0x7f08018b;
        drawableU0 = 0x7f080246;
        drawableV = 0x7f08018d;
        drawableV0 = 0x7f080247;
        drawableW = 0x7f08018f;
        drawableW0 = 0x7f080249;
        drawableX = 0x7f080195;
        drawableX0 = 0x7f08024e;
        drawableY = 0x7f08019a;
        drawableY0 = 0x7f080250;
        drawableZ = 0x7f08019b;
        drawableZ0 = 0x7f080262;
        drawableLowerA = 0x7f0800a0;
        // drawableLowerA0 (0x7f08019c) directly follows drawableZ (0x7f08019b), and drawableA0
        // (0x7f0801ff) directly follows drawableLowerZ0 (0x7f0801fe), so no free value lies
        // between those runs.
        drawableLowerA0 = 0x7f08019c;
        drawableLowerA1 = 0x7f0802b1;
        drawableLowerB = 0x7f0800a1;
        drawableLowerB0 = 0x7f08019e;
        drawableLowerB1 = 0x7f0802b8;
        drawableLowerC = 0x7f0800a2;
        drawableLowerC0 = 0x7f0801a6;
        drawableLowerC1 = 0x7f0802b9;
        drawableLowerD = 0x7f0800a5;
        drawableLowerD0 = 0x7f0801aa;
        drawableLowerD1 = 0x7f0802bb;
        drawableLowerE = 0x7f0800a6;
        drawableLowerE0 = 0x7f0801b1;
        drawableLowerE1 = 0x7f0802cf;
        drawableLowerF = 0x7f0800af;
        drawableLowerF0 = 0x7f0801b2;
        drawableLowerF1 = 0x7f0802d0;
        drawableLowerG = 0x7f0800ef;
        drawableLowerG0 = 0x7f0801b3;
        drawableLowerG1 = 0x7f0802d1;
        drawableLowerH = 0x7f0800f3;
        drawableLowerH0 = 0x7f0801b5;
        drawableLowerH1 = 0x7f0802ee;
        drawableLowerI = 0x7f0800f7;
        drawableLowerI0 = 0x7f0801b9;
        drawableLowerJ = 0x7f0800fa;
        drawableLowerJ0 = 0x7f0801ba;
        drawableLowerK = 0x7f080107;
        drawableLowerK0 = 0x7f0801c0;
        drawableLowerL = 0x7f08010b;
        drawableLowerL0 = 0x7f0801cc;
        drawableLowerM = 0x7f08010d;
        drawableLowerM0 = 0x7f0801d3;
        drawableLowerN = 0x7f08010f;
        drawableLowerN0 = 0x7f0801d5;
        drawableLowerO = 0x7f080113;
        drawableLowerO0 = 0x7f0801d8;
        drawableLowerP = 0x7f080114;
        drawableLowerP0 = 0x7f0801d9;
        drawableLowerQ = 0x7f080117;
        drawableLowerQ0 = 0x7f0801db;
        drawableLowerR = 0x7f080118;
        drawableLowerR0 = 0x7f0801dc;
        drawableLowerS = 0x7f08011f;
        drawableLowerS0 = 0x7f0801de;
        drawableLowerT = 0x7f080120;
        drawableLowerT0 = 0x7f0801e0;
        drawableLowerU = 0x7f080121;
        drawableLowerU0 = 0x7f0801e2;
        drawableLowerV = 0x7f080129;
        drawableLowerV0 = 0x7f0801e5;
        drawableLowerW = 0x7f08012c;
        drawableLowerW0 = 0x7f0801ec;
        drawableLowerX = 0x7f08013d;
        drawableLowerX0 = 0x7f0801f5;
        drawableLowerY = 0x7f08013e;
        drawableLowerY0 = 0x7f0801f8;
        drawableLowerZ = 0x7f080144;
        drawableLowerZ0 = 0x7f0801fe;
    }
}
