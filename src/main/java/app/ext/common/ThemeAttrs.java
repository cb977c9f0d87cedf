/*
 * Groups attribute resource ids into one static int array per widget kind; the class holds no
 * state beyond these constants.
 */
package app.ext.common;

import com.brinobex.businessapp.R;

public final class ThemeAttrs {

	/**
	 * Nine ids: two numeric literals followed by seven generated R.attr references; entries keep
	 * their position, so anything reading them by index depends on this order.
	 */
	public static final int[] toolbarAttrs = {
			16842948, 16842964, R.attr.themeToolbarAttr1, R.attr.themeToolbarAttr2, R.attr.themeToolbarAttr3, R.attr.themeToolbarAttr4, R.attr.themeToolbarAttr5,
			R.attr.themeToolbarAttr6, R.attr.themeToolbarAttr7
	};

	/**
	 * A single entry, the canRefresh attribute; fabAttrs below holds the same one-element content
	 * in a separate array.
	 */
	public static final int[] buttonAttrs = {
			R.attr.canRefresh
	};

	public static final int[] fabAttrs = {
			R.attr.canRefresh
	};

	/**
	 * Sixty-three ids: three numeric literals, then themeChipAttr1 through themeChipAttr60 in
	 * ascending order of their suffix.
	 */
	public static final int[] chipAttrs = {
			16842766, 16842906, 16843088, R.attr.themeChipAttr1, R.attr.themeChipAttr2, R.attr.themeChipAttr3, R.attr.themeChipAttr4,
			R.attr.themeChipAttr5, R.attr.themeChipAttr6, R.attr.themeChipAttr7, R.attr.themeChipAttr8, R.attr.themeChipAttr9, R.attr.themeChipAttr10, R.attr.themeChipAttr11, R.attr.themeChipAttr12, R.attr.themeChipAttr13,
			R.attr.themeChipAttr14, R.attr.themeChipAttr15, R.attr.themeChipAttr16, R.attr.themeChipAttr17, R.attr.themeChipAttr18, R.attr.themeChipAttr19, R.attr.themeChipAttr20, R.attr.themeChipAttr21, R.attr.themeChipAttr22,
			R.attr.themeChipAttr23, R.attr.themeChipAttr24, R.attr.themeChipAttr25, R.attr.themeChipAttr26, R.attr.themeChipAttr27, R.attr.themeChipAttr28, R.attr.themeChipAttr29, R.attr.themeChipAttr30, R.attr.themeChipAttr31,
			R.attr.themeChipAttr32, R.attr.themeChipAttr33, R.attr.themeChipAttr34, R.attr.themeChipAttr35, R.attr.themeChipAttr36, R.attr.themeChipAttr37, R.attr.themeChipAttr38, R.attr.themeChipAttr39, R.attr.themeChipAttr40,
			R.attr.themeChipAttr41, R.attr.themeChipAttr42, R.attr.themeChipAttr43, R.attr.themeChipAttr44, R.attr.themeChipAttr45, R.attr.themeChipAttr46, R.attr.themeChipAttr47, R.attr.themeChipAttr48, R.attr.themeChipAttr49,
			R.attr.themeChipAttr50, R.attr.themeChipAttr51, R.attr.themeChipAttr52, R.attr.themeChipAttr53, R.attr.themeChipAttr54, R.attr.themeChipAttr55, R.attr.themeChipAttr56, R.attr.themeChipAttr57, R.attr.themeChipAttr58,
			R.attr.themeChipAttr59, R.attr.themeChipAttr60
	};

}
