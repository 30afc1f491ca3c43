/*
 * Loads, holds and saves the user settings for fonts, chat and menus. The constructor runs init,
 * which adds the extra key binding, checks for Forge by reflection and then loads kconfig.cfg.
 * Most settings are public fields that other classes edit; LootScript changes the font fields and
 * then calls configsave. The isa flag lives on LootKorean and the optional betterFontsEnabled flag
 * on FontRenderer. If configload fails it calls setdf, which saves the defaults at once, so a
 * missing or unreadable file is replaced by a fresh one.
 */
package Torvolin;

import apis.LootGame;
import apis.LootKorean;

import betterfonts.StringCache;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import unnamed.CreativeTabs;
import unnamed.FontRenderer;

/**
 * Holds the font, chat and menu settings and reads and writes them as properties in kconfig.cfg
 * under the Minecraft.getMinecraftDir() directory.
 */
public class LootModuleManager {
	public String font = "";
	public int fontsize = 12;
	public boolean anti = false;
	public int indent = 0;
	public String prefix = "";
	public String suffix = "";
	public File configdir = new File(Minecraft.getMinecraftDir(), "/");
	public File configfile = new File(Minecraft.getMinecraftDir(), "/kconfig.cfg");
	public char[][] hanja;
	public Character[] nowhanja;
	
	public int infomenu = 0;
	
	public boolean maxsimple = false;
	
	/**
	 * Filled once, when the manager is built, with every font the local graphics environment
	 * reports.
	 */
	public Font[] allFonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
	
	public LootModuleManager instance = this;
	
	public LootModuleManager() {
		init();
	}
	
	/**
	 * setupKeys runs first so the extra key binding is in place before anything else reads the key
	 * list. The saved settings are loaded last.
	 */
	public void init() {
		LootGame.setupKeys();
		// Forge adds getTabPage to the creative tabs class
		LootGame.useforge = isexistMethod(CreativeTabs.class, "getTabPage");
		if(LootGame.useforge) System.out.println("You are minecraft installed forge!");
		configload();
	}
	
	/**
	 * Stores the list that LootGame.lk.getHanjalist(c) returns as an array. A null list leaves
	 * nowhanja null, so readers must check for null.
	 */
	public void updatehanja(char c) {
		ArrayList list = LootGame.lk.getHanjalist(c);
		nowhanja = list == null ? null : (Character[])list.toArray(new Character[list.size()]);
	}

	/**
	 * Writes booleans as "true" or "false" and ints as decimal text, the forms configload parses
	 * back. Open or write errors are only printed, so the settings stay in memory without being
	 * saved.
	 */
	public void configsave() {
		Properties props = new Properties();
		props.setProperty("font", font);
		props.setProperty("fontsize", "" + fontsize);
		props.setProperty("anti", anti ? "true" : "false");
		props.setProperty("indent", "" + indent);
		props.setProperty("prefix", prefix);
		props.setProperty("suffix", suffix);
		// The bfe key is written only when FontRenderer itself declares betterFontsEnabled;
		// otherwise it is left out of the file.
		if(isexistField(FontRenderer.class, "betterFontsEnabled")) {
			props.setProperty("bfe", FontRenderer.betterFontsEnabled ? "true" : "false");
		}
		props.setProperty("isa", LootKorean.isa ? "true" : "false");
		props.setProperty("isinfomenu", "" + infomenu);
		props.setProperty("maxsimple", maxsimple ? "true" : "false");
		try {
			FileOutputStream fos = new FileOutputStream(new File(Minecraft.getMinecraftDir(), "/kconfig.cfg"));
			props.store(fos, "Loot Korean Patch Configuration File");
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void tickS() {
		
	}
	
	/**
	 * Resets every setting and saves at once, which overwrites kconfig.cfg. The default size here
	 * is 14, while fontreset in LootScript uses 15.
	 */
	public void setdf() {
		font = "SansSerif";
		fontsize = 14;
		anti = false;
		indent = 0;
		prefix = "";
		suffix = "";
		if(isexistField(FontRenderer.class, "betterFontsEnabled")) {
			FontRenderer.betterFontsEnabled = true;
		}
		LootKorean.isa = false;
		infomenu = 0;
		maxsimple = false;
		configsave();
	}
	
	/**
	 * Looks only at fields declared on clazz itself, so inherited fields are not found. The config
	 * methods use it before touching an optional static field.
	 */
	public boolean isexistField(Class clazz, String fieldname) {
		Field[] fields = clazz.getDeclaredFields();
		for(int i = 0; i < fields.length; i++) {
			if(fields[i].getName().equals(fieldname)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Matches by name only, among methods declared on clazz itself, so any overload counts.
	 */
	public boolean isexistMethod(Class clazz, String methodname) {
		Method[] methods = clazz.getDeclaredMethods();
		for(int i = 0; i < methods.length; i++) {
			if(methods[i].getName().equals(methodname)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns true only when the file opens and every number parses. Any exception calls setdf and
	 * returns false. For example, "fontsize=abc" throws at parseInt, so the font becomes SansSerif
	 * at size 14 and the file is rewritten. Fields are assigned in order, so on a failure the
	 * earlier ones keep their loaded values until setdf replaces them.
	 */
	public boolean configload() {
		try {
			Properties props = new Properties();
			FileInputStream fis = new FileInputStream(new File(Minecraft.getMinecraftDir(), "/kconfig.cfg"));
			props.load(fis);
			fis.close();
			font = props.getProperty("font", "SansSerif");
			fontsize = Integer.parseInt(props.getProperty("fontsize", "14"));
			anti = props.getProperty("anti", "false").equals("true");
			indent = Integer.parseInt(props.getProperty("indent", "0"));
			prefix = props.getProperty("prefix", "");
			suffix = props.getProperty("suffix", "");
			if(isexistField(FontRenderer.class, "betterFontsEnabled")) {
				FontRenderer.betterFontsEnabled = props.getProperty("bfe", "true").equals("true");
			}
			LootKorean.isa = props.getProperty("isa", "false").equals("true");
			infomenu = Integer.parseInt(props.getProperty("isinfomenu", "0"));
			maxsimple = props.getProperty("maxsimple", "false").equals("true");
			// The font is applied only after all values are read, so StringCache gets the loaded
			// font, size and anti-aliasing together.
			StringCache.setDefaultFont(font, fontsize, anti);
			System.out.println("Loaded");
			return true;
		} catch (Exception e) {
			setdf();
		}
		return false;
	}
}
