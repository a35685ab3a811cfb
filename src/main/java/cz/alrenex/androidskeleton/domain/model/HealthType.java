/*
 * Database entity holding a text, a PNG-encoded icon and an int type, plus the createdAt,
 * updatedAt and deleted fields it inherits. It parcels itself through HealthTypeParcelablePlease
 * and builds its database row through HealthTypeMapper's builder. Its Observables convert icons
 * between Bitmap and bytes lazily, on subscription.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import rx.Observable;
import rx.Subscriber;

import java.io.ByteArrayOutputStream;

public class HealthType extends DbEntity implements Parcelable {

	public static final Parcelable.Creator<HealthType> CREATOR
			= new Parcelable.Creator<HealthType>() {
		@Override
		public HealthType createFromParcel(Parcel source) {
		    HealthType object = new HealthType();
		    // Starts from an empty instance, which the helper fills in write order.
		    HealthTypeParcelablePlease.readFromParcel(object, source);
			return object;
		}

		@Override
		public HealthType[] newArray(int size) {
			return new HealthType[size];
		}
	};
	public static final String TAG = HealthType.class.getName();
	public static final String COL_TEXT = "text";
	public static final String COL_ICON = "icon";
	public static final String COL_TYPE = "type";

	String text;
	byte[] icon;
	int type;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		HealthTypeParcelablePlease.writeToParcel(this, dest, flags);
	}

	public static Observable<byte[]> convertIcon(final Bitmap bitmap) {
		// Compression runs only when a subscriber subscribes, and again for each subscription.
		return Observable.create(new Observable.OnSubscribe<byte[]>() {

			@Override
			public void call(Subscriber<? super byte[]> s) {
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, b);
				s.onNext(b.toByteArray());
				s.onCompleted();
			}
		});
	}

	@Override
	public ContentValues contentValues() {
		// createdAt and updatedAt must be non-null here, because the builder calls getTime on
		// them; a null text or icon is stored as SQL null.
		return HealthTypeMapper.contentValues()
				.icon(icon)
				.text(text)
				.type(type)
				.createdAt(createdAt)
				.updatedAt(updatedAt)
				.deleted(deleted)
				.build();
	}

	public Observable<Bitmap> getIcon() {
		return Observable.create(new Observable.OnSubscribe<Bitmap>() {
			@Override
			public void call(Subscriber<? super Bitmap> s) {
				// icon must be non-null because its length is read; decodeByteArray returns null
				// for undecodable bytes, and that null is emitted.
				s.onNext(BitmapFactory.decodeByteArray(icon, 0, icon.length));
				s.onCompleted();
			}
		});
	}

	public void setIcon(byte[] icon) {
		this.icon = icon;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
