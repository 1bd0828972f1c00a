/*
 * Formats a byte count as text with a B, KB, MB or GB unit and writes it into the settings
 * fragment's clean cell. Sizes of 1024 or more are divided by the largest power of 1024 that fits
 * and cut, not rounded, to two digits after the point. Smaller sizes print as whole bytes.
 */
package phone.com.belvilio.fragment;

import phone.com.belvilio.merge.CommonCell;

final class SizeFormatter implements Runnable {
    SizeFormatter(SizeCallback owner, long value) {
        this.owner = owner;
        this.bytes = value;
    }
    final SizeCallback owner;
    private final long bytes;
    @Override
    public final void run() {
        CommonCell cell = owner.owner.cleanCell;
        long size = bytes;
        String text = null;
        // Thresholds run from largest down, so the first unit whose power of 1024 fits wins.
        if (size >= 1073741824) {
            int pos = String.valueOf(((float) size) / ((float) 1073741824)).indexOf(".");
            float value = ((float) size) / ((float) 1073741824);
            // Appending "000" guarantees two digits after the point. For example, 1572864 bytes
            // gives 1.5, pos 1, and "1.5000".substring(0, 4) gives "1.50MB", while 1536 gives
            // "1.50KB".
            text = (value + "000").substring(0, pos + 3) + "GB";
        } else if (size >= 1048576) {
            int pos = String.valueOf(((float) size) / ((float) 1048576)).indexOf(".");
            float value = ((float) size) / ((float) 1048576);
            text = (value + "000").substring(0, pos + 3) + "MB";
        } else if (size >= 1024) {
            int pos = String.valueOf((float) size / (float) 1024).indexOf(".");
            float value = ((float) size) / ((float) 1024);
            text = (value + "000").substring(0, pos + 3) + "KB";
        } else if (size < 1024) {
            // Below 1024 there is no division, so for example 512 becomes "512B".
            text = Long.toString(size) + "B";
        }
        cell.setRightText(text);
    }

}
