/*
 * Routes one callback argument to one of three handlers, picked by the integer fixed when the
 * object is built. invoke scrambles selector with an xor, a multiply by an odd number, a
 * subtraction and another xor, and looks the result up in a first switch that yields a character
 * code. A second switch on that character sends '!' to the product-info response handler, '$' to
 * the providers response handler, and every other outcome to MemberSubActivity.describeSku. Traced
 * through, selector 0 reaches '!', selector 1 reaches '$', and every other int ends at
 * describeSku. The argument is cast to the type each target takes, so callers must pass an
 * o000OOo_2 for selectors 0 and 1 and a SkuListModel.SkuData otherwise.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

import cn.lanrofen.databinding.model.SkuListModel;

import blocks.ActionHandler;

import okhttp3.o000OOo_2;

/**
 * The only state is the final selector, and invoke reads nothing else but its argument, so one
 * instance always sends every call to the same target.
 */
public final class MemberSubFunction implements ActionHandler {

	/**
	 * Set once by the constructor; 0 and 1 pick the two response handlers and any other value
	 * picks the SKU description.
	 */
	public final int selector;

	/**
	 * Any int is accepted without a check; values other than 0 and 1 are not rejected but quietly
	 * route to describeSku.
	 */
	public MemberSubFunction(final int selector) {
		this.selector = selector;
	}

	/**
	 * Returns whatever the chosen target returns, unchanged. A null value passes every cast, but a
	 * non-null value of the wrong class throws ClassCastException at the cast for the chosen
	 * target.
	 */
	@Override
	public final Object invoke(final Object value) {
		// Holds the character code picked by the first switch; only its low 16 bits matter, since
		// the second switch reads it as a char.
		int n;
		// Each branch's arithmetic reduces to its first constant; the zero checks never pass.
		switch (((selector ^ 0xFFFF98A5) * 12227 - 32147 ^ 0xFFFFFE36) & 0xFFFFFFFF) {
			case -2147227873: {
				// In Java + and - bind tighter than ^, so this is ((0x71 ^ 0x7F55) + 673 - 673) ^
				// 0x7F55: 0x7F24, back to 0x7F24, then 0x71, which is 'q'. The second switch lists
				// 'q' with a plain break, so this key ends at describeSku.
				n = (0x71 ^ 0x7F55) + 673 - 673 ^ 0x7F55;
				if (n == 0) {
					n += 673;
					n -= 673;
				}
				break;
			}
			case -1911795923: {
				n = (0x6F ^ 0x61EC) + 1620 - 1620 ^ 0x61EC;
				if (n == 0) {
					n += 1620;
					n -= 1620;
				}
				break;
			}
			case -1879608474: {
				n = (0x3C ^ 0x39C2) + 48 - 48 ^ 0x39C2;
				if (n == 0) {
					n += 48;
					n -= 48;
				}
				break;
			}
			case -1712743821: {
				n = (0x55 ^ 0x20F5) + 1162 - 1162 ^ 0x20F5;
				if (n == 0) {
					n += 1162;
					n -= 1162;
				}
				break;
			}
			case -1667793326: {
				n = (0x45 ^ 0x3E5E) + 27 - 27 ^ 0x3E5E;
				if (n == 0) {
					n += 27;
					n -= 27;
				}
				break;
			}
			case -1632057220: {
				n = (0x75 ^ 0x6D31) + 557 - 557 ^ 0x6D31;
				if (n == 0) {
					n += 557;
					n -= 557;
				}
				break;
			}
			case -1599582116: {
				// This gives 0x25, which is '%', one above the '$' that picks the providers
				// handler, so a slip in this constant would change the target.
				n = (0x25 ^ 0x5A9) + 582 - 582 ^ 0x5A9;
				if (n == 0) {
					n += 582;
					n -= 582;
				}
				break;
			}
			case -1572637170: {
				n = (0x33 ^ 0x5C4F) + 1542 - 1542 ^ 0x5C4F;
				if (n == 0) {
					n += 1542;
					n -= 1542;
				}
				break;
			}
			case -1540667138: {
				n = (0x2C ^ 0x13C6) + 2032 - 2032 ^ 0x13C6;
				if (n == 0) {
					n += 2032;
					n -= 2032;
				}
				break;
			}
			case -1481732821: {
				n = (0x6A ^ 0x4069) + 99 - 99 ^ 0x4069;
				if (n == 0) {
					n += 99;
					n -= 99;
				}
				break;
			}
			case -1330035680: {
				n = (0x5E ^ 0x6A89) + 758 - 758 ^ 0x6A89;
				if (n == 0) {
					n += 758;
					n -= 758;
				}
				break;
			}
			case -1265918330: {
				n = (0x3A ^ 0x2E47) + 131 - 131 ^ 0x2E47;
				if (n == 0) {
					n += 131;
					n -= 131;
				}
				break;
			}
			case -1226703668: {
				n = (0x3D ^ 0x4B7F) + 1594 - 1594 ^ 0x4B7F;
				if (n == 0) {
					n += 1594;
					n -= 1594;
				}
				break;
			}
			case -1203318666: {
				n = (0x42 ^ 0x4330) + 1766 - 1766 ^ 0x4330;
				if (n == 0) {
					n += 1766;
					n -= 1766;
				}
				break;
			}
			case -1183356175: {
				n = (0x28 ^ 0x1381) + 1040 - 1040 ^ 0x1381;
				if (n == 0) {
					n += 1040;
					n -= 1040;
				}
				break;
			}
			case -1103408558: {
				n = (0x5F ^ 0x7C46) + 1946 - 1946 ^ 0x7C46;
				if (n == 0) {
					n += 1946;
					n -= 1946;
				}
				break;
			}
			case -1085111809: {
				n = (0x78 ^ 0x65D0) + 896 - 896 ^ 0x65D0;
				if (n == 0) {
					n += 896;
					n -= 896;
				}
				break;
			}
			case -912212891: {
				n = (0x39 ^ 0x1B2F) + 1405 - 1405 ^ 0x1B2F;
				if (n == 0) {
					n += 1405;
					n -= 1405;
				}
				break;
			}
			case -912178867: {
				n = (0x4F ^ 0x6C5E) + 1709 - 1709 ^ 0x6C5E;
				if (n == 0) {
					n += 1709;
					n -= 1709;
				}
				break;
			}
			case -905440150: {
				n = (0x61 ^ 0x79E3) + 2021 - 2021 ^ 0x79E3;
				if (n == 0) {
					n += 2021;
					n -= 2021;
				}
				break;
			}
			case -858581773: {
				n = (0x7D ^ 0x5E9F) + 1286 - 1286 ^ 0x5E9F;
				if (n == 0) {
					n += 1286;
					n -= 1286;
				}
				break;
			}
			case -829638834: {
				n = (0x26 ^ 0x34A7) + 148 - 148 ^ 0x34A7;
				if (n == 0) {
					n += 148;
					n -= 148;
				}
				break;
			}
			case -728610828: {
				n = (0x5C ^ 0x237A) + 1874 - 1874 ^ 0x237A;
				if (n == 0) {
					n += 1874;
					n -= 1874;
				}
				break;
			}
			case -714497343: {
				n = (0x47 ^ 0x38C5) + 530 - 530 ^ 0x38C5;
				if (n == 0) {
					n += 530;
					n -= 530;
				}
				break;
			}
			case -699492716: {
				n = (0x2F ^ 0x878) + 1841 - 1841 ^ 0x878;
				if (n == 0) {
					n += 1841;
					n -= 1841;
				}
				break;
			}
			case -631363415: {
				n = (0x79 ^ 0x5C1D) + 431 - 431 ^ 0x5C1D;
				if (n == 0) {
					n += 431;
					n -= 431;
				}
				break;
			}
			case -502703764: {
				n = (0x66 ^ 0x35ED) + 967 - 967 ^ 0x35ED;
				if (n == 0) {
					n += 967;
					n -= 967;
				}
				break;
			}
			case -416254280: {
				n = (0x4A ^ 0x5F7B) + 567 - 567 ^ 0x5F7B;
				if (n == 0) {
					n += 567;
					n -= 567;
				}
				break;
			}
			case -395898490: {
				n = (0x62 ^ 0x6580) + 431 - 431 ^ 0x6580;
				if (n == 0) {
					n += 431;
					n -= 431;
				}
				break;
			}
			case -333766231: {
				n = (0x3B ^ 0x7DC8) + 453 - 453 ^ 0x7DC8;
				if (n == 0) {
					n += 453;
					n -= 453;
				}
				break;
			}
			case -169629967: {
				n = (0x50 ^ 0x770E) + 692 - 692 ^ 0x770E;
				if (n == 0) {
					n += 692;
					n -= 692;
				}
				break;
			}
			case -117386352: {
				n = (0x38 ^ 0x4B9B) + 1304 - 1304 ^ 0x4B9B;
				if (n == 0) {
					n += 1304;
					n -= 1304;
				}
				break;
			}
			case -100950711: {
				n = (0x37 ^ 0x58B5) + 325 - 325 ^ 0x58B5;
				if (n == 0) {
					n += 325;
					n -= 325;
				}
				break;
			}
			case -92783570: {
				n = (0x3E ^ 0x2CA3) + 1880 - 1880 ^ 0x2CA3;
				if (n == 0) {
					n += 1880;
					n -= 1880;
				}
				break;
			}
			case -34794325: {
				n = (0x3F ^ 0x1440) + 1297 - 1297 ^ 0x1440;
				if (n == 0) {
					n += 1297;
					n -= 1297;
				}
				break;
			}
			case -6104512: {
				n = (0x2E ^ 0x65E9) + 517 - 517 ^ 0x65E9;
				if (n == 0) {
					n += 517;
					n -= 517;
				}
				break;
			}
			case 66454854: {
				n = (0x2B ^ 0x7260) + 104 - 104 ^ 0x7260;
				if (n == 0) {
					n += 104;
					n -= 104;
				}
				break;
			}
			case 139072791: {
				n = (0x70 ^ 0x2401) + 208 - 208 ^ 0x2401;
				if (n == 0) {
					n += 208;
					n -= 208;
				}
				break;
			}
			case 150687247: {
				n = (0x67 ^ 0x6C22) + 1976 - 1976 ^ 0x6C22;
				if (n == 0) {
					n += 1976;
					n -= 1976;
				}
				break;
			}
			case 204951356: {
				n = (0x72 ^ 0x4F52) + 1944 - 1944 ^ 0x4F52;
				if (n == 0) {
					n += 1944;
					n -= 1944;
				}
				break;
			}
			case 294665006: {
				n = (0x31 ^ 0x45DD) + 564 - 564 ^ 0x45DD;
				if (n == 0) {
					n += 564;
					n -= 564;
				}
				break;
			}
			case 323546410: {
				// Key 323546410 is the one selector 0 produces: 0x21 ^ 0x1DF1 is 0x1DD0, adding
				// and subtracting 2008 leaves it there, and xor 0x1DF1 gives 0x21, the '!' that
				// the second switch sends to the product-info handler.
				n = (0x21 ^ 0x1DF1) + 2008 - 2008 ^ 0x1DF1;
				if (n == 0) {
					n += 2008;
					n -= 2008;
				}
				break;
			}
			case 323558767: {
				// Key 323558767 comes from selector 1: 1 ^ 0xFFFF98A5 is -26460, times 12227 is
				// -323526420, minus 32147 is -323558567, xor 0xFFFFFE36 is 323558767. Here 0x24 ^
				// 0x74D7 is 0x74F3 and xor 0x74D7 gives back 0x24, the '$' that picks the
				// providers handler.
				n = (0x24 ^ 0x74D7) + 1630 - 1630 ^ 0x74D7;
				if (n == 0) {
					n += 1630;
					n -= 1630;
				}
				break;
			}
			case 409718902: {
				n = (0x60 ^ 0x3527) + 1022 - 1022 ^ 0x3527;
				if (n == 0) {
					n += 1022;
					n -= 1022;
				}
				break;
			}
			case 442943319: {
				n = (0x53 ^ 0x112C) + 366 - 366 ^ 0x112C;
				if (n == 0) {
					n += 366;
					n -= 366;
				}
				break;
			}
			case 469608477: {
				n = (0x76 ^ 0x1795) + 837 - 837 ^ 0x1795;
				if (n == 0) {
					n += 837;
					n -= 837;
				}
				break;
			}
			case 499748592: {
				n = (0x20 ^ 0x2089) + 711 - 711 ^ 0x2089;
				if (n == 0) {
					n += 711;
					n -= 711;
				}
				break;
			}
			case 640177442: {
				n = (0x27 ^ 0x3037) + 722 - 722 ^ 0x3037;
				if (n == 0) {
					n += 722;
					n -= 722;
				}
				break;
			}
			case 718363502: {
				n = (0x34 ^ 0x2A11) + 782 - 782 ^ 0x2A11;
				if (n == 0) {
					n += 782;
					n -= 782;
				}
				break;
			}
			case 728909654: {
				n = (0x7C ^ 0x3319) + 785 - 785 ^ 0x3319;
				if (n == 0) {
					n += 785;
					n -= 785;
				}
				break;
			}
			case 743684113: {
				n = (0x6C ^ 0x2549) + 1583 - 1583 ^ 0x2549;
				if (n == 0) {
					n += 1583;
					n -= 1583;
				}
				break;
			}
			case 767878138: {
				n = (0x59 ^ 0x369E) + 1307 - 1307 ^ 0x369E;
				if (n == 0) {
					n += 1307;
					n -= 1307;
				}
				break;
			}
			case 784030222: {
				n = (0x54 ^ 0x2FE6) + 750 - 750 ^ 0x2FE6;
				if (n == 0) {
					n += 750;
					n -= 750;
				}
				break;
			}
			case 858275667: {
				n = (0x5D ^ 0x7358) + 1426 - 1426 ^ 0x7358;
				if (n == 0) {
					n += 1426;
					n -= 1426;
				}
				break;
			}
			case 860332267: {
				n = (0x7E ^ 0x566B) + 431 - 431 ^ 0x566B;
				if (n == 0) {
					n += 431;
					n -= 431;
				}
				break;
			}
			case 863077414: {
				n = (0x35 ^ 0x6A94) + 808 - 808 ^ 0x6A94;
				if (n == 0) {
					n += 808;
					n -= 808;
				}
				break;
			}
			case 891828144: {
				n = (0x49 ^ 0x3F62) + 1001 - 1001 ^ 0x3F62;
				if (n == 0) {
					n += 1001;
					n -= 1001;
				}
				break;
			}
			case 935855559: {
				// 0x29 ^ 0xFE4 is 0xFCD, and xor 0xFE4 again yields 0x29, ')', which the second
				// switch lists with a plain break, so this key also ends in the SKU description.
				n = (0x29 ^ 0xFE4) + 1810 - 1810 ^ 0xFE4;
				if (n == 0) {
					n += 1810;
					n -= 1810;
				}
				break;
			}
			case 948732057: {
				n = (0x51 ^ 0x11ED) + 424 - 424 ^ 0x11ED;
				if (n == 0) {
					n += 424;
					n -= 424;
				}
				break;
			}
			case 988888475: {
				n = (0x7B ^ 0x44C1) + 33 - 33 ^ 0x44C1;
				if (n == 0) {
					n += 33;
					n -= 33;
				}
				break;
			}
			case 1077375620: {
				n = (0x5A ^ 0x6923) + 1387 - 1387 ^ 0x6923;
				if (n == 0) {
					n += 1387;
					n -= 1387;
				}
				break;
			}
			case 1094597078: {
				n = (0x23 ^ 0x7E6C) + 159 - 159 ^ 0x7E6C;
				if (n == 0) {
					n += 159;
					n -= 159;
				}
				break;
			}
			case 1335512868: {
				n = (0x57 ^ 0x7C27) + 552 - 552 ^ 0x7C27;
				if (n == 0) {
					n += 552;
					n -= 552;
				}
				break;
			}
			case 1396661301: {
				n = (0x5B ^ 0x49DB) + 1441 - 1441 ^ 0x49DB;
				if (n == 0) {
					n += 1441;
					n -= 1441;
				}
				break;
			}
			case 1519281115: {
				n = (0x64 ^ 0xB32) + 1681 - 1681 ^ 0xB32;
				if (n == 0) {
					n += 1681;
					n -= 1681;
				}
				break;
			}
			case 1588235787: {
				n = (0x36 ^ 0x1E92) + 1112 - 1112 ^ 0x1E92;
				if (n == 0) {
					n += 1112;
					n -= 1112;
				}
				break;
			}
			case 1668946641: {
				n = (0x4E ^ 0x323E) + 275 - 275 ^ 0x323E;
				if (n == 0) {
					n += 275;
					n -= 275;
				}
				break;
			}
			case 1692350662: {
				n = (0x6D ^ 0x3A2D) + 378 - 378 ^ 0x3A2D;
				if (n == 0) {
					n += 378;
					n -= 378;
				}
				break;
			}
			case 1709116424: {
				n = (0x40 ^ 0x4142) + 797 - 797 ^ 0x4142;
				if (n == 0) {
					n += 797;
					n -= 797;
				}
				break;
			}
			case 1722168108: {
				n = (0x52 ^ 0x62B0) + 1754 - 1754 ^ 0x62B0;
				if (n == 0) {
					n += 1754;
					n -= 1754;
				}
				break;
			}
			case 1741286014: {
				n = (0x22 ^ 0x5282) + 1534 - 1534 ^ 0x5282;
				if (n == 0) {
					n += 1534;
					n -= 1534;
				}
				break;
			}
			case 1841135351: {
				n = (0x58 ^ 0x2599) + 36 - 36 ^ 0x2599;
				if (n == 0) {
					n += 36;
					n -= 36;
				}
				break;
			}
			case 1919662599: {
				n = (0x65 ^ 0x1D64) + 1485 - 1485 ^ 0x1D64;
				if (n == 0) {
					n += 1485;
					n -= 1485;
				}
				break;
			}
			case 1966016781: {
				n = (0x2D ^ 0x1309) + 1015 - 1015 ^ 0x1309;
				if (n == 0) {
					n += 1015;
					n -= 1015;
				}
				break;
			}
			case 1966497341: {
				n = (0x2A ^ 0x1228) + 1071 - 1071 ^ 0x1228;
				if (n == 0) {
					n += 1071;
					n -= 1071;
				}
				break;
			}
			case 2055495846: {
				n = (0x6B ^ 0x6BEC) + 1307 - 1307 ^ 0x6BEC;
				if (n == 0) {
					n += 1307;
					n -= 1307;
				}
				break;
			}
			case 2146455006: {
				n = (0x7A ^ 0x4AF7) + 85 - 85 ^ 0x4AF7;
				if (n == 0) {
					n += 85;
					n -= 85;
				}
				break;
			}
			default: {
				// Reached by every key with no case above, which covers almost all ints; since the
				// map is one-to-one, only selectors 0 and 1 can lead past this switch to a handler
				// other than describeSku.
				return MemberSubActivity.describeSku((SkuListModel.SkuData) value);
			}
		}
		final char demand;
		// Only '!' and '$' select a different target; every other branch falls through to the SKU call.
		switch (demand = (char) n) {
			case 'G': {
				// Each case here rebuilds its own character: 'G' is 0x47, 0x47 ^ 0x1C5C is 0x1C1B,
				// and xor 0x1C5C gives 0x47 again, after which the break leads to the final
				// describeSku call.
				n = (demand ^ 0x1C5C) + 344 - 344 ^ 0x1C5C;
				if (n == 0) {
					n += 344;
					n -= 344;
				}
				break;
			}
			case '?': {
				n = (demand ^ 0x3904) + 1530 - 1530 ^ 0x3904;
				if (n == 0) {
					n += 1530;
					n -= 1530;
				}
				break;
			}
			case 'b': {
				n = (demand ^ 0x4695) + 673 - 673 ^ 0x4695;
				if (n == 0) {
					n += 673;
					n -= 673;
				}
				break;
			}
			case 'O': {
				n = (demand ^ 0x30F9) + 1144 - 1144 ^ 0x30F9;
				if (n == 0) {
					n += 1144;
					n -= 1144;
				}
				break;
			}
			case '@': {
				n = (demand ^ 0x2C77) + 1045 - 1045 ^ 0x2C77;
				if (n == 0) {
					n += 1045;
					n -= 1045;
				}
				break;
			}
			case 'p': {
				n = (demand ^ 0x3EAD) + 701 - 701 ^ 0x3EAD;
				if (n == 0) {
					n += 701;
					n -= 701;
				}
				break;
			}
			case ',': {
				n = (demand ^ 0x530C) + 385 - 385 ^ 0x530C;
				if (n == 0) {
					n += 385;
					n -= 385;
				}
				break;
			}
			case 'e': {
				n = (demand ^ 0x783E) + 1729 - 1729 ^ 0x783E;
				if (n == 0) {
					n += 1729;
					n -= 1729;
				}
				break;
			}
			case 'z': {
				n = (demand ^ 0x5D94) + 1767 - 1767 ^ 0x5D94;
				if (n == 0) {
					n += 1767;
					n -= 1767;
				}
				break;
			}
			case '.': {
				n = (demand ^ 0x1262) + 490 - 490 ^ 0x1262;
				if (n == 0) {
					n += 490;
					n -= 490;
				}
				break;
			}
			case ':': {
				n = (demand ^ 0x82D) + 1572 - 1572 ^ 0x82D;
				if (n == 0) {
					n += 1572;
					n -= 1572;
				}
				break;
			}
			case '%': {
				n = (demand ^ 0x6A29) + 1404 - 1404 ^ 0x6A29;
				if (n == 0) {
					n += 1404;
					n -= 1404;
				}
				break;
			}
			case '&': {
				n = (demand ^ 0x3D68) + 1513 - 1513 ^ 0x3D68;
				if (n == 0) {
					n += 1513;
					n -= 1513;
				}
				break;
			}
			case '8': {
				n = (demand ^ 0x7A73) + 1211 - 1211 ^ 0x7A73;
				if (n == 0) {
					n += 1211;
					n -= 1211;
				}
				break;
			}
			case '\'': {
				n = (demand ^ 0x4BE9) + 1870 - 1870 ^ 0x4BE9;
				if (n == 0) {
					n += 1870;
					n -= 1870;
				}
				break;
			}
			case '~': {
				n = (demand ^ 0x58F4) + 402 - 402 ^ 0x58F4;
				if (n == 0) {
					n += 402;
					n -= 402;
				}
				break;
			}
			case 'd': {
				n = (demand ^ 0x5A03) + 605 - 605 ^ 0x5A03;
				if (n == 0) {
					n += 605;
					n -= 605;
				}
				break;
			}
			case 'k': {
				n = (demand ^ 0x6CDE) + 1908 - 1908 ^ 0x6CDE;
				if (n == 0) {
					n += 1908;
					n -= 1908;
				}
				break;
			}
			case '#': {
				n = (demand ^ 0x62CE) + 1361 - 1361 ^ 0x62CE;
				if (n == 0) {
					n += 1361;
					n -= 1361;
				}
				break;
			}
			case '5': {
				n = (demand ^ 0x52A2) + 1264 - 1264 ^ 0x52A2;
				if (n == 0) {
					n += 1264;
					n -= 1264;
				}
				break;
			}
			case 'q': {
				n = (demand ^ 0x31AD) + 1512 - 1512 ^ 0x31AD;
				if (n == 0) {
					n += 1512;
					n -= 1512;
				}
				break;
			}
			case ']': {
				n = (demand ^ 0x7E04) + 582 - 582 ^ 0x7E04;
				if (n == 0) {
					n += 582;
					n -= 582;
				}
				break;
			}
			case 'E': {
				n = (demand ^ 0x5366) + 1222 - 1222 ^ 0x5366;
				if (n == 0) {
					n += 1222;
					n -= 1222;
				}
				break;
			}
			case ' ': {
				n = (demand ^ 0x7750) + 1040 - 1040 ^ 0x7750;
				if (n == 0) {
					n += 1040;
					n -= 1040;
				}
				break;
			}
			case '>': {
				n = (demand ^ 0x3706) + 408 - 408 ^ 0x3706;
				if (n == 0) {
					n += 408;
					n -= 408;
				}
				break;
			}
			case 'N': {
				n = (demand ^ 0x48C0) + 744 - 744 ^ 0x48C0;
				if (n == 0) {
					n += 744;
					n -= 744;
				}
				break;
			}
			case '<': {
				n = (demand ^ 0x410) + 1529 - 1529 ^ 0x410;
				if (n == 0) {
					n += 1529;
					n -= 1529;
				}
				break;
			}
			case '(': {
				n = (demand ^ 0x500) + 719 - 719 ^ 0x500;
				if (n == 0) {
					n += 719;
					n -= 719;
				}
				break;
			}
			case 'I': {
				n = (demand ^ 0x741D) + 1490 - 1490 ^ 0x741D;
				if (n == 0) {
					n += 1490;
					n -= 1490;
				}
				break;
			}
			case '-': {
				n = (demand ^ 0x7745) + 66 - 66 ^ 0x7745;
				if (n == 0) {
					n += 66;
					n -= 66;
				}
				break;
			}
			case 'S': {
				n = (demand ^ 0x1679) + 243 - 243 ^ 0x1679;
				if (n == 0) {
					n += 243;
					n -= 243;
				}
				break;
			}
			case 'f': {
				n = (demand ^ 0x5578) + 198 - 198 ^ 0x5578;
				if (n == 0) {
					n += 198;
					n -= 198;
				}
				break;
			}
			case 'r': {
				n = (demand ^ 0x650C) + 1701 - 1701 ^ 0x650C;
				if (n == 0) {
					n += 1701;
					n -= 1701;
				}
				break;
			}
			case '^': {
				n = (demand ^ 0x6F23) + 1855 - 1855 ^ 0x6F23;
				if (n == 0) {
					n += 1855;
					n -= 1855;
				}
				break;
			}
			case 'o': {
				n = (demand ^ 0x2669) + 1594 - 1594 ^ 0x2669;
				if (n == 0) {
					n += 1594;
					n -= 1594;
				}
				break;
			}
			case 'y': {
				n = (demand ^ 0x5B7D) + 1514 - 1514 ^ 0x5B7D;
				if (n == 0) {
					n += 1514;
					n -= 1514;
				}
				break;
			}
			case '!': {
				// 0x21 ^ 0x63C5 is 0x63E4 and xor 0x63C5 returns 0x21, so n ends at 33 before the
				// return below.
				n = (demand ^ 0x63C5) + 866 - 866 ^ 0x63C5;
				if (n == 0) {
					n += 866;
					n -= 866;
				}
				// Only selector 0 reaches this return; value must be an o000OOo_2 (or null) or the
				// cast throws, and the handler's result is returned as is.
				return MemberSubRepositories$fetchProductsInfo$2.handleResponse((o000OOo_2) value);
			}
			case 'm': {
				n = (demand ^ 0x50D4) + 596 - 596 ^ 0x50D4;
				if (n == 0) {
					n += 596;
					n -= 596;
				}
				break;
			}
			case '\\': {
				n = (demand ^ 0x584D) + 1921 - 1921 ^ 0x584D;
				if (n == 0) {
					n += 1921;
					n -= 1921;
				}
				break;
			}
			case '$': {
				// 0x24 ^ 0x19D6 is 0x19F2 and xor 0x19D6 gives 0x24 again, so n stays 36.
				n = (demand ^ 0x19D6) + 1869 - 1869 ^ 0x19D6;
				if (n == 0) {
					n += 1869;
					n -= 1869;
				}
				// Only selector 1 reaches this return; it needs the same argument type as the '!'
				// case but calls the providers handler instead.
				return MemberSubRepositories$fetchProviders$2.handleResponse((o000OOo_2) value);
			}
			case ';': {
				n = (demand ^ 0x1089) + 1212 - 1212 ^ 0x1089;
				if (n == 0) {
					n += 1212;
					n -= 1212;
				}
				break;
			}
			case '_': {
				n = (demand ^ 0x162D) + 1377 - 1377 ^ 0x162D;
				if (n == 0) {
					n += 1377;
					n -= 1377;
				}
				break;
			}
			case '4': {
				n = (demand ^ 0x7BCC) + 289 - 289 ^ 0x7BCC;
				if (n == 0) {
					n += 289;
					n -= 289;
				}
				break;
			}
			case '1': {
				n = (demand ^ 0x4350) + 627 - 627 ^ 0x4350;
				if (n == 0) {
					n += 627;
					n -= 627;
				}
				break;
			}
			case 'Q': {
				n = (demand ^ 0x30CC) + 1028 - 1028 ^ 0x30CC;
				if (n == 0) {
					n += 1028;
					n -= 1028;
				}
				break;
			}
			case '|': {
				n = (demand ^ 0x6134) + 1565 - 1565 ^ 0x6134;
				if (n == 0) {
					n += 1565;
					n -= 1565;
				}
				break;
			}
			case 'T': {
				n = (demand ^ 0x2CB8) + 483 - 483 ^ 0x2CB8;
				if (n == 0) {
					n += 483;
					n -= 483;
				}
				break;
			}
			case 'Z': {
				n = (demand ^ 0x6ADE) + 1601 - 1601 ^ 0x6ADE;
				if (n == 0) {
					n += 1601;
					n -= 1601;
				}
				break;
			}
			case '7': {
				n = (demand ^ 0x7B3B) + 1898 - 1898 ^ 0x7B3B;
				if (n == 0) {
					n += 1898;
					n -= 1898;
				}
				break;
			}
			case '3': {
				n = (demand ^ 0x1839) + 690 - 690 ^ 0x1839;
				if (n == 0) {
					n += 690;
					n -= 690;
				}
				break;
			}
			case 'P': {
				n = (demand ^ 0x72B0) + 1223 - 1223 ^ 0x72B0;
				if (n == 0) {
					n += 1223;
					n -= 1223;
				}
				break;
			}
			case 'l': {
				n = (demand ^ 0x291A) + 884 - 884 ^ 0x291A;
				if (n == 0) {
					n += 884;
					n -= 884;
				}
				break;
			}
			case '}': {
				n = (demand ^ 0x29C5) + 1262 - 1262 ^ 0x29C5;
				if (n == 0) {
					n += 1262;
					n -= 1262;
				}
				break;
			}
			case 'x': {
				// 'x' is 0x78; 0x78 ^ 0x1C0 is 0x1B8 and xor 0x1C0 brings it back to 0x78 before
				// the break.
				n = (demand ^ 0x1C0) + 130 - 130 ^ 0x1C0;
				if (n == 0) {
					n += 130;
					n -= 130;
				}
				break;
			}
			case 'Y': {
				n = (demand ^ 0x738A) + 236 - 236 ^ 0x738A;
				if (n == 0) {
					n += 236;
					n -= 236;
				}
				break;
			}
			case 'U': {
				n = (demand ^ 0x2592) + 316 - 316 ^ 0x2592;
				if (n == 0) {
					n += 316;
					n -= 316;
				}
				break;
			}
			case 'v': {
				n = (demand ^ 0x6A47) + 1158 - 1158 ^ 0x6A47;
				if (n == 0) {
					n += 1158;
					n -= 1158;
				}
				break;
			}
			case 'u': {
				n = (demand ^ 0x9D0) + 1469 - 1469 ^ 0x9D0;
				if (n == 0) {
					n += 1469;
					n -= 1469;
				}
				break;
			}
			case 'X': {
				n = (demand ^ 0x7790) + 602 - 602 ^ 0x7790;
				if (n == 0) {
					n += 602;
					n -= 602;
				}
				break;
			}
			case 'R': {
				n = (demand ^ 0x4209) + 1924 - 1924 ^ 0x4209;
				if (n == 0) {
					n += 1924;
					n -= 1924;
				}
				break;
			}
			case 'J': {
				n = (demand ^ 0x38DE) + 1409 - 1409 ^ 0x38DE;
				if (n == 0) {
					n += 1409;
					n -= 1409;
				}
				break;
			}
			case 'a': {
				n = (demand ^ 0x6C26) + 1156 - 1156 ^ 0x6C26;
				if (n == 0) {
					n += 1156;
					n -= 1156;
				}
				break;
			}
			case 'W': {
				n = (demand ^ 0x764F) + 423 - 423 ^ 0x764F;
				if (n == 0) {
					n += 423;
					n -= 423;
				}
				break;
			}
			case '=': {
				n = (demand ^ 0x30FD) + 192 - 192 ^ 0x30FD;
				if (n == 0) {
					n += 192;
					n -= 192;
				}
				break;
			}
			case 'g': {
				n = (demand ^ 0x3B2C) + 1448 - 1448 ^ 0x3B2C;
				if (n == 0) {
					n += 1448;
					n -= 1448;
				}
				break;
			}
			case '"': {
				n = (demand ^ 0x6232) + 2026 - 2026 ^ 0x6232;
				if (n == 0) {
					n += 2026;
					n -= 2026;
				}
				break;
			}
			case 'j': {
				n = (demand ^ 0x42AF) + 1312 - 1312 ^ 0x42AF;
				if (n == 0) {
					n += 1312;
					n -= 1312;
				}
				break;
			}
			case ')': {
				n = (demand ^ 0x4EAE) + 1088 - 1088 ^ 0x4EAE;
				if (n == 0) {
					n += 1088;
					n -= 1088;
				}
				break;
			}
			case '*': {
				n = (demand ^ 0x1BAA) + 116 - 116 ^ 0x1BAA;
				if (n == 0) {
					n += 116;
					n -= 116;
				}
				break;
			}
			case '+': {
				n = (demand ^ 0x4485) + 1072 - 1072 ^ 0x4485;
				if (n == 0) {
					n += 1072;
					n -= 1072;
				}
				break;
			}
			case '/': {
				n = (demand ^ 0x5FEB) + 1903 - 1903 ^ 0x5FEB;
				if (n == 0) {
					n += 1903;
					n -= 1903;
				}
				break;
			}
			case '6': {
				n = (demand ^ 0x4477) + 753 - 753 ^ 0x4477;
				if (n == 0) {
					n += 753;
					n -= 753;
				}
				break;
			}
			case '9': {
				n = (demand ^ 0x2063) + 614 - 614 ^ 0x2063;
				if (n == 0) {
					n += 614;
					n -= 614;
				}
				break;
			}
			case 'B': {
				n = (demand ^ 0x3F64) + 710 - 710 ^ 0x3F64;
				if (n == 0) {
					n += 710;
					n -= 710;
				}
				break;
			}
			case '[': {
				n = (demand ^ 0x3CBD) + 1878 - 1878 ^ 0x3CBD;
				if (n == 0) {
					n += 1878;
					n -= 1878;
				}
				break;
			}
			case '`': {
				n = (demand ^ 0x4AAC) + 494 - 494 ^ 0x4AAC;
				if (n == 0) {
					n += 494;
					n -= 494;
				}
				break;
			}
			case '{': {
				n = (demand ^ 0x6D92) + 901 - 901 ^ 0x6D92;
				if (n == 0) {
					n += 901;
					n -= 901;
				}
				break;
			}
			default: {
				// Gives the same result as the cases that break: a SkuListModel.SkuData cast and
				// the describeSku call.
				return MemberSubActivity.describeSku((SkuListModel.SkuData) value);
			}
		}
		// Shared exit for every case in the second switch that breaks instead of returning; it
		// uses the same cast and call as both defaults, so all selectors other than 0 and 1 end
		// here or at an identical default.
		return MemberSubActivity.describeSku((SkuListModel.SkuData) value);
	}
}
