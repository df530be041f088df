/*
 * Models one CMS module registered under module id 52001: a container background colour, plus a
 * data block with three fixed items, an optional item list, a link and a tips text. DataBean turns
 * its url and tips strings into visibility values. Each Item formats its percent string twice, as
 * display text and as a clamped 0-100 integer, and every Item reports one shared view type
 * constant.
 */
package com.daldenia.app.home.model.cms;

import android.text.TextUtils;
import android.view.View;

import app.log.Logger;
import com.quarinex.template.model.CmsBaseModel;
import model.BaseModel;
import app.image2.ImageUrlProvider;
import cms.CmsModule;

import java.text.NumberFormat;
import java.util.List;

@CmsModule(moduleId = "52001")
public class Cms4Model52001 extends CmsBaseModel {


	private Style style;

	public Style getStyle() {
		return style;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	private Cms4Model52001.DataBean data;

	public Cms4Model52001.DataBean getData() {
		return data;
	}

	public void setData(Cms4Model52001.DataBean data) {
		this.data = data;
	}

	public static class Style {

		private Cms4Model52001.Style.Container container;

		public Cms4Model52001.Style.Container getContainer() {
			return container;
		}

		public void setContainer(Cms4Model52001.Style.Container container) {
			this.container = container;
		}

		public static class Container {
			private String backgroundColor;

			public String getBackgroundColor() {
				return backgroundColor;
			}

			public void setBackgroundColor(String backgroundColor) {
				this.backgroundColor = backgroundColor;
			}
		}

	}

	public static class DataBean implements BaseModel {


		private Cms4Model52001.DataBean.Item item2;
		private Cms4Model52001.DataBean.Item item3;
		private Cms4Model52001.DataBean.Item item1;
		private List<DataBean.Item> list;
		/**
		 * These start as "", "" and 1 rather than null, so the visibility helpers give GONE and
		 * false until real values are set.
		 */
		public String url = "";
		public String tips = "";
		public int targetType = 1;
		
		public Item getItem1() {
			return item1;
		}

		public Item getItem2() {
			return item2;
		}

		public Item getItem3() {
			return item3;
		}

		public List<Item> getList() {
			return list;
		}

		/**
		 * An empty or null url gives View.GONE and anything else gives View.VISIBLE.
		 */
		public int getMoreVisibility() {
			return TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE;
		}

		public int getTargetType() {
			return targetType;
		}

		public boolean isTipsVisible() {
			return !TextUtils.isEmpty(tips);
		}

		public void setItem1(Cms4Model52001.DataBean.Item item1) {
			this.item1 = item1;
		}

		public void setItem2(Cms4Model52001.DataBean.Item item2) {
			this.item2 = item2;
		}

		public void setItem3(Cms4Model52001.DataBean.Item item3) {
			this.item3 = item3;
		}

		public void setList(List<DataBean.Item> list) {
			this.list = list;
		}
		
		public void setTargetType(int targetType) {
			this.targetType = targetType;
		}

		/**
		 * Every Item returns this same VIEW_TYPE, so items are never told apart by view type.
		 */
		public interface ViewTyped {
			int VIEW_TYPE = 0x2005F;

			int getViewType();
		}

		public static class Item implements ImageUrlProvider, ViewTyped {
			private String amount;
			private String brand;
			private String percent;
			private String title;
			private String target;
			private int textColor;

			/**
			 * 百分比字符串换算为 0-100 的整数，解析失败时为 0
			 */
			public int getPercentValue() {
				// Worked values: "45%" parses to 0.45 and gives 45. "150%" parses to 1.5; the
				// first check caps it at 1, giving 100. "-5%" fails both checks and stays 0. A
				// null percent throws, is logged and gives 0. Parsing follows the default locale's
				// percent format, and the cast truncates, so "33.7%" gives 33.
				int showPercent = 0;
				try {
					NumberFormat percentInstance = NumberFormat.getPercentInstance();
					Number parse = percentInstance.parse(percent);
					float percentSize = 0;
					if (parse.floatValue() >= 1) {
						percentSize = 1f;
					}
					if (parse.floatValue() >= 0 && parse.floatValue() <= 1) {
						percentSize = parse.floatValue();
					}
					showPercent = (int) (percentSize * 100);
				} catch (Exception e) {
					Logger.debug("showPercent", e);
				}

				return showPercent;
			}

			public String getAmount() {
				return amount;
			}

			public String getBrand() {
				return brand;
			}

			public String getPercent() {
				return percent;
			}

			/**
			 * Empty or null becomes "--". "--" and values already ending in "%" pass through
			 * unchanged, and anything else gets "%" appended, so "45" shows as "45%". This text is
			 * not clamped, so "150%" shows as is.
			 */
			public String getShowPercentText() {
				if (TextUtils.isEmpty(percent)) {
					return "--";
				}
				if (TextUtils.equals("--", percent)) {
					return percent;
				}
				if (!TextUtils.isEmpty(percent) && percent.endsWith("%")) {
					return percent;
				}
				return String.format("%s%%", percent);
			}

			public String getTarget() {
				return target;
			}

			public int getTextColor() {
				return textColor;
			}

			public String getTitle() {
				return title;
			}

			public void setAmount(String amount) {
				this.amount = amount;
			}

			public void setBrand(String brand) {
				this.brand = brand;
			}

			public void setPercent(String percent) {
				this.percent = percent;
			}

			public void setTarget(String target) {
				this.target = target;
			}

			public void setTextColor(int textColor) {
				this.textColor = textColor;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			@Override
			public int getViewType() {
				return VIEW_TYPE;
			}

			@Override
			public String getImageUrl() {
				return null;
			}
		}

	}
}
