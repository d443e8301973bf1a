/*
 * Exposes a rectangle of a camera YUV frame to ZXing as luminance, reading only the Y bytes, one
 * per pixel, at offsets into yuvData. Crops pass on the same array with shifted offsets instead of
 * copying the frame.
 */
package base.app.core.util.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * YUV 预览帧（只取亮度平面）作为 ZXing 的亮度源，可按裁剪区域取行和矩阵
 */
public final class CommonUtils extends LuminanceSource {

    public final byte[] yuvData;
    public final int dataWidth;
    public final int dataHeight;
    public final int left;
    public final int top;

    public CommonUtils(byte[] yuvData, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        super(width, height);
        // The crop must end inside the frame: left 100 with width 600 needs dataWidth of at least
        // 700.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.yuvData = yuvData;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Start of row y of the crop: with dataWidth 640, left 100 and top 50, row 2 begins at 52
        // * 640 + 100 = 33380.
        System.arraycopy(yuvData, (y + top) * dataWidth + left, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        byte[] matrix = new byte[width * height];
        for (int y = 0; y < height; y++) {
            System.arraycopy(yuvData, (y + top) * dataWidth + left, matrix, y * width, width);
        }
        return matrix;
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

    @Override
    public LuminanceSource crop(int left, int top, int width, int height) {
        // Offsets add to this crop's own, so a crop of a crop still indexes the full frame.
        return new CommonUtils(yuvData, dataWidth, dataHeight, this.left + left, this.top + top, width, height);
    }

    /**
     * 裁剪区域的灰度图
     */
    public Bitmap toBitmap() {
        int width = getWidth();
        int height = getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int input = (y + top) * dataWidth + left;
            for (int x = 0; x < width; x++) {
                int grey = yuvData[input + x] & 0xff;
                // The & 0xff turns the signed byte into 0 to 255, and multiplying by 0x010101
                // copies it into red, green and blue: 0x80 gives 0xFF808080.
                pixels[y * width + x] = 0xFF000000 | (grey * 0x00010101);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
