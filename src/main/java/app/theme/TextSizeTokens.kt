package app.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * 文本尺寸令牌
 *
 * 提供中央化的排版字号单位。
 *
 * 示例：`TextSizeTokens.bodySize`
 *       `TextSizeTokens.headlineLargeSize`
 */
object TextSizeTokens {
  /**
   * 正文基准字号
   *
   * 单位为 sp。
   */
  val bodySize: TextUnit = 16.sp

  /** 小字号，单位为 sp。 */
  val smallSize: TextUnit = 14.sp

  /** 正文大号，单位为 sp。 */
  val bodyLargeSize: TextUnit = 18.sp

  /** 标题级别字号，单位为 sp。 */
  val headlineSize: TextUnit = 24.sp

  /** 标题级别字号，单位为 sp。 */
  val titleSize: TextUnit = 20.sp

  /** 大号标题字号，单位为 sp。 */
  val titleLargeSize: TextUnit = 22.sp

  /** 小号大标题尺寸，单位为 sp。 */
  val headlineSmallSize: TextUnit = 28.sp

  /** 小号显示尺寸（sp）。 */
  val displaySmallSize: TextUnit = 36.sp

  /** 中号显示尺寸（sp）。 */
  val displayMediumSize: TextUnit = 38.sp

  /** Large 显示尺寸（sp）。 */
  val displayLargeSize: TextUnit = 48.sp

  /** 大号标题尺寸，单位为 sp。 */
  val headlineLargeSize: TextUnit = 32.sp
}
