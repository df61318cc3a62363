/*
 * Holds one download record, both for the UI (icon, selection, progress) and for DownloadDao,
 * which persists only URL, type, name, size, status, path and packageName. The constructor sets
 * most strings to "", and DownloadDao's update paths treat "" as "leave unchanged", so a fresh
 * instance with one setter called patches just that field.
 */
package app.feature.download.db;

import android.graphics.drawable.Drawable;

import strings.StringDecoder;

public class DownloadInfo {

	String name;
	String type;
	/**
	 * Used by DownloadDao for the package column; pkg is a separate field that DownloadDao never
	 * reads or writes.
	 */
	String packageName;
	/**
	 * Not stored by DownloadDao, so it is lost when a record is read back from the database.
	 */
	String currentSize;
	String extra;
	String size;
	boolean install;
	private String url;
	/**
	 * Numeric counterpart to the String size; DownloadDao stores only size.
	 */
	private int fileSize;
	Drawable icon;
	private int id;
	private String path;
	private int progress;
	private boolean selected;
	private String status;
	/**
	 * Not set by the constructor, so it stays null until setPkg is called.
	 */
	private String pkg;

	public String getCurrentSize() {
		return currentSize;
	}

	public void setCurrentSize(String currentSize) {
		this.currentSize = currentSize;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * Defaults strings to "" so getters do not return null; icon, id, install and pkg keep Java
	 * defaults (null, 0, false, null).
	 */
	public DownloadInfo() {
		this.progress = 0;
		this.selected = false;
		this.name = "";
		this.status = "";
		this.currentSize ="";
		this.type = "";
		this.packageName = "";
		this.extra = "";
		this.size = "";
		this.url = "";
		this.fileSize = 0;
		this.path = "";
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Joins decoded label strings with icon, name, url, size and selected, ending in "]".
	 */
	@Override
	public String toString() {
		return StringDecoder.decodeBase64Field("") + icon
				+ StringDecoder.decodeBase64Field("") + name
				+ StringDecoder.decodeBase64Field("") + url
				+ StringDecoder.decodeBase64Field("") + size
				+ StringDecoder.decodeBase64Field("") + selected + "]";
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public boolean isInstall() {
		return install;
	}

	public void setInstall(boolean install) {
		this.install = install;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPkg() {
		return pkg;
	}

	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
