/*
 * Holds a device name and image string that have no setters once built; values are set only
 * through the nested Builder, and any field the builder never set stays null.
 */
package com.cyvomex.android.modules.other.model;

public class DeviceModel {

	private String deviceName;
	private String deviceImage;

	public String getDeviceName() {
		return deviceName;
	}

	public String getDeviceImage() {
		return deviceImage;
	}

	private DeviceModel(Builder builder) {
		this.deviceName = builder.deviceName;
		this.deviceImage = builder.deviceImage;
	}

	public static final class Builder {

		private String deviceName;
		private String deviceImage;

		public Builder deviceName(String deviceName) {
			this.deviceName = deviceName;
			return this;
		}

		public Builder deviceImage(String deviceImage) {
			this.deviceImage = deviceImage;
			return this;
		}

		/**
		 * Copies the builder's current values, so later builder calls don't change a model already
		 * built.
		 */
		public DeviceModel build() {
			return new DeviceModel(this);
		}
	}
}
