/*
 * Builds an in-memory ninepatch chunk: a 32-byte header, then two x divs, two y divs and nine
 * colors, each a little-endian 32-bit int. Inputs are validated first. The header is written as
 * zeros so the body can be appended after it, and the header fields are then patched into the
 * finished array. For width 100, height 50 and insets 10, 5, 20, 15, the divs are [10, 80] and [5,
 * 35], and the result is 32 + 16 + 36 = 84 bytes.
 */
package com.facebook.react.views.image;

import java.io.ByteArrayOutputStream;

/**
 * Synthesizes the binary blob {@link NinePatch#isNinePatchChunk(byte[])} accepts, from the same
 * {@code [left, top, right, bottom]} middle-split a PNG would've declared as 9-patch markers
 * ({@code capInsets} on {@code <Image>}).
 */
public final class NinePatchChunkBuilder {

  /** {@code NO_COLOR} per {@code Res_png_9patch.h}. */
  public static final int NO_COLOR = 0x00000001;

  private static final int RES_PNG_9PATCH_SIZE = 32;
  private static final int PADDING_LEFT_OFFSET = 12;
  private static final int PADDING_RIGHT_OFFSET = 16;
  private static final int PADDING_TOP_OFFSET = 20;
  private static final int PADDING_BOTTOM_OFFSET = 24;

  private static final int DIV_COUNT = 2;
  private static final int COLOR_COUNT = 9;

  private NinePatchChunkBuilder() {}

  /**
   * Returns null when inputs are degenerate (non-positive dims, negative insets, insets consume the
   * whole dimension) — those can't be represented in a 9-patch.
   */
  public static byte[] build(int width, int height, int left, int top, int right, int bottom) {
    if (width <= 0 || height <= 0) {
      return null;
    }
    if (left < 0 || top < 0 || right < 0 || bottom < 0) {
      return null;
    }
    int xEnd = width - right;
    int yEnd = height - bottom;
    // Insets that meet or cross leave no stretchable middle. For example, width 100 with left 60
    // and right 40 gives xEnd 60, and since 60 >= 60 the method returns null.
    if (left >= xEnd || top >= yEnd) {
      return null;
    }

    ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Zeroed header, filled in below once the array exists.
    for (int i = 0; i < RES_PNG_9PATCH_SIZE; i++) {
      out.write(0);
    }

    writeInt(out, left);
    writeInt(out, xEnd);
    writeInt(out, top);
    writeInt(out, yEnd);

    // Two divs per axis split the image into 3 by 3 regions, which is why there are nine color
    // entries.
    for (int i = 0; i < COLOR_COUNT; i++) {
      writeInt(out, NO_COLOR);
    }

    byte[] bytes = out.toByteArray();
    bytes[0] = 1;
    bytes[1] = DIV_COUNT;
    bytes[2] = DIV_COUNT;
    bytes[3] = COLOR_COUNT;

    writeInt(bytes, PADDING_LEFT_OFFSET, left);
    writeInt(bytes, PADDING_RIGHT_OFFSET, right);
    writeInt(bytes, PADDING_TOP_OFFSET, top);
    writeInt(bytes, PADDING_BOTTOM_OFFSET, bottom);

    return bytes;
  }

  private static void writeInt(ByteArrayOutputStream out, int value) {
    out.write(value & 0xFF);
    out.write((value >> 8) & 0xFF);
    out.write((value >> 16) & 0xFF);
    out.write((value >> 24) & 0xFF);
  }

  private static void writeInt(byte[] bytes, int offset, int value) {
    bytes[offset] = (byte) (value & 0xFF);
    bytes[offset + 1] = (byte) ((value >> 8) & 0xFF);
    bytes[offset + 2] = (byte) ((value >> 16) & 0xFF);
    bytes[offset + 3] = (byte) ((value >> 24) & 0xFF);
  }
}
