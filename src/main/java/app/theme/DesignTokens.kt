/*
 * Groups design values into nested singleton objects whose leaf fields read entries from Dimens.
 * On DesignTokens only colors, shapes and typography are public; spacing, sizes and layout are
 * private. Across the tree, the only readable leaves are ColorTokens.surface.tint.md,
 * surface.alt.md, ShapeTokens.sm and TypeTokens.heading.sm. Reading any public property first
 * initializes DesignTokens, and its property initializers reference every group object in turn, so
 * the whole tree is built on first use.
 */
package app.theme

/**
 * 统一设计令牌
 *
 * 集中管理间距、尺寸、颜色、形状、排版与布局常量，数值均引用 [Dimens]。
 */
object DesignTokens {
  /** 颜色令牌。 */
  val colors = ColorTokens

  /** 形状与圆角令牌。 */
  val shapes = ShapeTokens

  /** 排版令牌。 */
  val typography = TypeTokens
  // 间距
  private val spacing = SpacingTokens

  // 尺寸
  private val sizes = SizeTokens

  // 布局
  private val layout = LayoutTokens

  /**
   * 间距令牌。
   */
  object SpacingTokens {
    /**
     * Every member here is private, and the spacing property that holds this object is private
     * too, so none of these values can be read from outside.
     */
    private val hairline = Dimens.hairline
    private val xxs = Dimens.xxs
    private val half = Dimens.hairlineGap
  }

  /** 尺寸、圆角与内边距令牌 */
  object SizeTokens {
    /** 圆角令牌 */
    private val radius = RadiusTokens

    /** 内边距令牌 */
    private val padding = PaddingTokens

    /**圆角令牌 */
    object RadiusTokens {
      /**
       * Radius values here reuse the same xxs and xs entries that ShapeTokens also reads.
       */
      private val xxs = Dimens.xxs
      private val xs = Dimens.xs
    }

    /** 内边距令牌 */
    object PaddingTokens {
      /** 容器内边距 */
      private val inset = InsetTokens

      /** 相邻控件间隙 */
      private val gap = GapTokens

      /** 内边距（容器内边距，引用单一真相源） */
      object InsetTokens {
        /**
         * Inset covers xs through lg, while GapTokens below starts at sm, so gaps have no xs step.
         */
        private val xs = Dimens.xs
        private val sm = Dimens.sm
        private val md = Dimens.md
        private val lg = Dimens.lg
      }

      /** 间隙（相邻控件之间的间隔，引用单一真相源） */
      object GapTokens {
        private val sm = Dimens.sm
        private val md = Dimens.md
        private val lg = Dimens.lg
      }
    }
  }

  /** 颜色令牌 */
  object ColorTokens {
    /** 边框令牌 */
    private val border = BorderTokens

    /** 强调令牌 */
    private val accent = AccentTokens

    /** 交互状态令牌（悬停、按下） */
    private val state = StateTokens

    /** 背景表面*/
    val surface = SurfaceTokens

    /**边框令牌 */
    object BorderTokens {
      /** 边框半径与线宽（厚度）令牌 */
      private val radius = BorderRadiusTokens
      /**
       * The width property can come before its object's declaration because a nested object is a
       * singleton that is resolved when first referenced, not in source order.
       */
      private val width = BorderWidthTokens
      /** 边框宽度 */
      object BorderWidthTokens {
        private val sm = Dimens.sm
        private val md = Dimens.md
        private val lg = Dimens.lg
        /**
         * xs comes last here, and BorderRadiusTokens below has no xs at all.
         */
        private val xs = Dimens.xs
      }

      object BorderRadiusTokens {
        private val sm = Dimens.sm
        private val md = Dimens.md
        private val lg = Dimens.lg
      }
    }

    object SurfaceTokens {
      /**
       * tint and alt are public, unlike the private border, accent and state groups. This gives a
       * public path such as DesignTokens.colors.surface.tint.md.
       */
      val tint = SurfaceTintTokens
      val alt = SurfaceAltTokens

      object SurfaceTintTokens {
        private val xs = Dimens.xs
        private val sm = Dimens.sm
        /**
         * md is the only public entry in this group; xs, sm and lg stay private to the object.
         */
        val md = Dimens.md
        private val lg = Dimens.lg
      }

      object SurfaceAltTokens {
        private val sm = Dimens.sm
        /**
         * As with the tint group, md is public here, while sm and lg are private.
         */
        val md = Dimens.md
        private val lg = Dimens.lg
      }
    }

    object AccentTokens {
      private val xxs = Dimens.xxs
      private val xs = Dimens.xs
      private val sm = Dimens.sm
      private val md = Dimens.md
    }

    /**
     * Hover and pressed each hold the same sm, md and lg entries, so the two states now resolve to
     * identical values.
     */
    object StateTokens {
      private val hover = HoverTokens
      private val pressed = PressedTokens
      object HoverTokens {
        private val sm = Dimens.sm
        private val md = Dimens.md
        private val lg = Dimens.lg
      }
      object PressedTokens {
        private val sm = Dimens.sm
        private val md = Dimens.md
        private val lg = Dimens.lg
      }
    }
  }

  /** 形状令牌（引用单一真相源） */
  object ShapeTokens {
    // 圆角半径常量
    val sm = Dimens.sm
    /**
     * sm is the only public shape value; md through none, including unbounded, are private.
     */
    private val md = Dimens.md
    private val lg = Dimens.lg
    private val xxl = Dimens.xxl
    private val unbounded = Dimens.round
    private val xs = Dimens.xs
    private val xxs = Dimens.xxs
    private val none = Dimens.none
  }

  /** 布局令牌 */
  object LayoutTokens {
    /** 外边距令牌 */
    private val margin = MarginTokens
    /** 内容令牌 */
    private val content = ContentTokens
    /** 分隔线令牌 */
    private val divider = DividerTokens

    /** 可提升元素的高度令牌*/
    private val elevation = ElevationTokens

    /** 相对于锚点的定位偏移令牌 */
    private val offset = OffsetTokens

    /**外边距令牌 */

    object MarginTokens {
      /**
       * The margin steps run huge, bigger, giant, and they are not in alphabetical order.
       */
      private val huge = Dimens.huge
      private val bigger = Dimens.bigger
      private val giant = Dimens.giant
    }

    /** 内容容器尺寸 */
    object ContentTokens {
      private val huge = Dimens.huge
      private val bigger = Dimens.bigger
      /**
       * hugeEnd and biggerEnd read the same Dimens entries as huge and bigger, so each pair holds
       * equal values.
       */
      private val hugeEnd = Dimens.huge
      private val biggerEnd = Dimens.bigger
    }

    /**分隔线令牌 */
    object DividerTokens {
      /**
       * A single value, colossal, holds the only divider setting.
       */
      private val colossal = Dimens.colossal
    }

    /** 可提升元素层级令牌*/
    object ElevationTokens {
      private val hugePlus = Dimens.hugePlus
      private val xxlPlus = Dimens.xxlPlus
    }

    /**相对于锚点的定位偏移令牌*/
    object OffsetTokens {
      /**
       * Offsets share xxl with ShapeTokens and CaptionTokens.
       */
      private val xxl = Dimens.xxl
      private val bigPlus = Dimens.bigPlus
    }
  }

  /** 排版令牌 */
  object TypeTokens {
    /**
     * Only heading is public; label, caption and body are private, so their values cannot be read
     * from outside.
     */
    val heading = HeadingTokens
    private val label = LabelTokens
    private val caption = CaptionTokens
    private val body = BodyTokens

    object HeadingTokens {
      /**
       * Only sm is public here, giving the path DesignTokens.typography.heading.sm.
       */
      val sm = Dimens.sm
      private val md = Dimens.md
      private val lg = Dimens.lg
      private val xxs = Dimens.xxs
      private val xs = Dimens.xs
    }
    object BodyTokens {
      private val xxs = Dimens.xxs
      private val xs = Dimens.xs
      private val sm = Dimens.sm
      private val md = Dimens.md
      private val lg = Dimens.lg
    }
    object LabelTokens {
      private val sm = Dimens.sm
      private val md = Dimens.md
      private val lg = Dimens.lg
    }

    object CaptionTokens {
      private val xxs = Dimens.xxs
      private val xs = Dimens.xs
      private val sm = Dimens.sm
      private val md = Dimens.md
      private val lg = Dimens.lg
      /**
       * Caption runs from xxs to xxl, the widest range among the type groups.
       */
      private val xxl = Dimens.xxl
    }
  }
}
