/*
 * Builds a QR code bitmap for a message in a colour picked by name. It encodes the message as
 * UTF-8 with ZXing into a bit matrix of the requested size, then fills an ARGB pixel array, using
 * the chosen colour for set modules and white for the rest, and copies it into a new bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil {

  /**
   * Shared static state: each call overwrites it, so it holds the colour of the most recent code.
   */
  public static int color = Color.BLACK;

  public static Bitmap createQrCode(String message, int widthPix, int heightPix, String qrcodeType) {
    try {
      // A null or empty message gives no bitmap.
      if (message == null || "".equals(message) || message.length() < 1) {
        return null;
      }
      if ("green".equals(qrcodeType)) {
        color = 0xff58bf75;
      } else if ("red".equals(qrcodeType)) {
        color = 0xffff0000;
      } else if ("yellow".equals(qrcodeType)) {
        color = 0xffffff00;
      } else {
        color = Color.BLACK;
      }
      // 配置参数
      Hashtable hashtable = new Hashtable();
      hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
      // 图像数据转换，使用了矩阵转换
      BitMatrix bitMatrix =
          new QRCodeWriter().encode(message, BarcodeFormat.QR_CODE, widthPix, heightPix, hashtable);
      // Pixels are stored row by row: with width 200, the pixel at x=3, y=2 sits at 2*200+3=403.
      int[] pixels = new int[widthPix * heightPix];
      // 下面这里按照二维码的算法，逐个生成二维码的图片，
      // 两个for循环是图片横列扫描的结果
      for (int y = 0; y < heightPix; y++) {
        for (int x = 0; x < widthPix; x++) {
          if (bitMatrix.get(x, y)) {
            pixels[y * widthPix + x] = color;
          } else {
            pixels[y * widthPix + x] = 0xffffffff;
          }
        }
      }
      // 生成二维码图片的格式，使用ARGB_8888
      Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
      return bitmap;
    } catch (WriterException e) {
      e.printStackTrace();
    }
    // Reached only after an encoding failure, which is printed and returns null.
    return null;
  }
}
