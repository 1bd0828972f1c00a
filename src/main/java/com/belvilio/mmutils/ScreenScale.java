/*
 * Scales a pixel size from the design width to the real screen width, truncating the result and
 * never returning less than 1.
 */
package com.belvilio.mmutils;

public final class ScreenScale {
    private static float densityDpi = 0;
    private static float screenScale = 0;

    public static int toScreenPixels(int dimen) {
        // The ratio is a float and the product is truncated: 100 at design width 720 on a 480-wide
        // screen gives 66.
        int tranSize = (int) ((dimen * ((float) AppContext.screenWidth / AppContext.designWidth)));
        System.out.println("window_width:layout_width:px:tranSize______\n" + AppContext.screenWidth + "\n"
                + AppContext.designWidth + "\n" + dimen + "\n" + tranSize);
        if (tranSize <= 0) {
            tranSize = 1;
        }
        return tranSize;
    }

    @Override
    public String toString() {
        return " dmDensityDpi:" + densityDpi;
    }

}
