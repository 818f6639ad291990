/*
 * Builds, once per Activity, fourteen unit categories for the converter, each stored under a
 * string key as a two-row table: localized unit names read from a string-array resource, then
 * fixed internal unit codes. Callers pick a category by integer position. getUnits maps that
 * position to a key through categoryNames and then looks up the table, while getTitle reads the
 * same position straight from the types resource.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.unitconverter;

import android.app.Activity;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class UnitTable {
	/**
	 * Kept so getTitle can read the types resource on each call; the unit tables themselves are
	 * read only once, in the constructor.
	 */
	private Activity activity;
	/**
	 * Category key to table, where row 0 holds display names and row 1 the codes; the two rows
	 * pair up by position only if each resource array lists names in the same order as the codes.
	 */
	private LinkedHashMap<String,String[][]> categoryUnits = new LinkedHashMap<>();
	/**
	 * Position-to-key list; its order, not the map's insertion order, decides which table an index
	 * selects.
	 */
	private ArrayList<String> categoryNames = new ArrayList<>();
	
	public UnitTable(Activity activity) {
		this.activity = activity;
		
		initCategoryNames();
		String[][] table_angle = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_angle),
            new String[]{"branch", "sec", "mrad", "degree", "right_angle", "gon", "rad"},
		};
		
		// Row lengths differ by category (24 codes here, 7 for angle), so no fixed unit count
		// holds across categories.
		String[][] table_longness = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_longness),
            new String[]{"cun", "fm", "zhang", "ft", "fen", "pm", "ly", "dm", "fur", "mi", "mm", "m", "nmi", "um", "nm", "hao", "lli", "AU", "km", "li", "cm", "chi", "inch", "yd"}
		};
		
		String[][] table_dataStorage = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_dataStorage),
            new String[]{"bit", "b", "kb", "mb", "gb", "tb", "pb", "eb"}
		};
		
		String[][] table_speed = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_speed),
            new String[]{"in_s", "m_s", "mile_h", "c", "mach", "km_h", "km_s"}
		};
		
		String[][] table_time = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_time),
            new String[]{"ns", "min", "d", "ms", "h", "s", "week", "μs", "yr"}
		};
		
		String[][] table_energy = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_energy),
            new String[]{"dyn", "gf", "kip", "kgf", "n", "tf", "kn", "lbf"}
		};
		
		String[][] table_density = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_density),
            new String[]{"kg_dm3", "kg_cm3", "kg_m3", "g_cm3", "g_dm3", "g_m3"}
		};
		
		String[][] table_work = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_work),
            new String[]{"kg_m", "ft_lb", "hp_h", "ps_h", "j", "btu", "kw_h", "kj", "cal", "kcal"}
		};
		
		String[][] table_power = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_power),
            new String[]{"kcal_s", "kg_m_s", "N_m_s", "j_s", "w", "btu_s", "kw", "hp", "ft_lb_s", "ps"}
		};
		
		String[][] table_pressure = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_pressure),
            new String[]{"mbar", "hpa", "pa", "mpa", "bar", "kpa", "nnhg", "psf", "psi", "mmwater", "in_hg", "atm", "kgf_m2", "kgf_cm2"}
		};
		
		String[][] table_temperature = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_temperature),
            new String[]{"oR", "oC", "oF", "oK", "oRe"}
		};
		
		String[][] table_weight = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_weight),
            new String[]{"oz", "gr", "liang", "lt", "mg", "dr", "g", "point", "t", "uk_dan", "q", "uk_st", "μg", "us_dan", "jin", "kg", "qian", "st", "ct", "dan", "lb"}
		};
		
		String[][] table_volume = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_volume),
            new String[]{"cm3", "cu_in", "mu_ft", "dl", "ml", "ul", "l", "cu_ft", "dm3", "m3", "mm3", "us_gal", "cl", "us_oz", "cu_yd", "hl", "uk_gal", "uk_oz"}
		};
		
		String[][] table_area = new String[][]{
            activity.getResources().getStringArray(R.array.ctg_area),
            new String[]{"cm2", "are", "qing2", "ha", "sq_in", "sq_rd", "cun2", "acre", "dm2", "mu2", "chi2", "m2", "mm2", "sq_ft", "km2", "sq_yd", "fen2", "sq_mi"}
		};
		
		// Keys must equal the strings added in initCategoryNames exactly; a key missing here makes
		// getUnits return null for that position.
		categoryUnits.put("angle",        table_angle);
		categoryUnits.put("longness",     table_longness);
		categoryUnits.put("dataStorage",  table_dataStorage);
		categoryUnits.put("speed",        table_speed);
		categoryUnits.put("time",         table_time);
		categoryUnits.put("energy",       table_energy);
		categoryUnits.put("density",      table_density);
		categoryUnits.put("work",         table_work);
		categoryUnits.put("power",        table_power);
		categoryUnits.put("pressure",     table_pressure);
		categoryUnits.put("temperature",  table_temperature);
		categoryUnits.put("weight",       table_weight);
		categoryUnits.put("volume",       table_volume);
		categoryUnits.put("area",         table_area);
		
	}
	
	/**
	 * Fixes the index order: position 0 is angle and position 13 is longness, even though longness
	 * is the second key put into the map.
	 */
	private void initCategoryNames() {
		categoryNames.add("angle");
		categoryNames.add("dataStorage");
		categoryNames.add("speed");
		categoryNames.add("time");
		categoryNames.add("energy");
		categoryNames.add("density");
		categoryNames.add("work");
		categoryNames.add("power");
		categoryNames.add("pressure");
		categoryNames.add("temperature");
		categoryNames.add("weight");
		categoryNames.add("volume");
		categoryNames.add("area");
		categoryNames.add("longness");
	}
	
	/**
	 * Indexes the types resource directly, so the title and getUnits agree for one index only if
	 * that resource lists categories in categoryNames order; an index past the resource's end
	 * throws ArrayIndexOutOfBoundsException.
	 */
	String getTitle(int index) {
		return activity.getResources().getStringArray(R.array.types)[index];
	}
	
	/**
	 * Two-step lookup: index 1 gives "dataStorage" from categoryNames, and that key then gives the
	 * dataStorage table from the map.
	 */
	public String[][] getUnits(int index) {
		return categoryUnits.get(getCategoryName(index));
	}
	
	/**
	 * Throws IndexOutOfBoundsException for an index below 0 or above 13.
	 */
	String getCategoryName(int index) {
		return categoryNames.get(index);
	}
}
