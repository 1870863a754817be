package com.j1j2.pinyin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;
import net.sourceforge.pinyin4j.multipinyin.MultiPinyinConfig;

/**
 * Turns Chinese text into lower-case pinyin without tones (words pinyin4j knows get their word
 * reading); other characters are kept as they are. The place names that pinyin4j reads wrongly
 * get their reading from multi_pinyin.txt beside this class, which pinyin4j takes only as a file.
 */
public class PinyinConverter {
	private static PinyinConverter instance;
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private PinyinConverter() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		try (InputStream in = PinyinConverter.class.getResourceAsStream("multi_pinyin.txt")) {
			File words = File.createTempFile("multi_pinyin", ".txt");
			words.deleteOnExit();
			try (OutputStream out = new FileOutputStream(words)) {
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			}
			MultiPinyinConfig.multiPinyinPath = words.getPath();
		} catch (IOException e) {
			// pinyin4j's own word readings are used alone
		}
	}

	public static synchronized PinyinConverter getInstance() {
		if (instance == null) {
			instance = new PinyinConverter();
		}
		return instance;
	}

	public String toPinyin(String text) {
		try {
			return PinyinHelper.toHanYuPinyinString(text, format, "", true);
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			return text;
		}
	}
}
