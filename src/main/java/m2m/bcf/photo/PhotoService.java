/*
 * Builds per-user photo paths under the shared storage directory and loads those photos into image
 * views. Each path is the storage directory, then a folder named after the user, then a file named
 * by the photo's calendar day with a .jpg extension. Display size is read from the activity and
 * passed to the image loader as the required width and height. Renaming the folder also changes
 * the name that all later path, directory and listing calls use.
 */
package m2m.bcf.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.Display;
import android.widget.ImageView;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import m2m.bcf.model.StorageProvider;
import m2m.bcf.utils.ImageLoader;

public class PhotoService {
	private String userName;
	
	public PhotoService(String userName) {
		// An empty name falls back to the folder "photos". A null name throws a
		// NullPointerException from equals.
		this.userName = userName.equals("") ? "photos" : userName;
	}
	
	public void renameUserPhotoFolder(String newUserName) {
		File photoDir = getPhotoDirectory();
		// The stored name changes only when the folder exists and is renamed. Otherwise the service
		// keeps using the old name.
		if(photoDir.exists()){
			// The new folder goes straight under the storage directory, next to the old one.
			File newPhotoDir = new File(StorageProvider.getStorageDirectory(), newUserName);
			if(photoDir.renameTo(newPhotoDir)){
				userName = newUserName;
			}
		}
	}
	
	public String getPhotoPath(Calendar date) {
		String dateStr = getDateString(date);	    	    	
    	// The date is formatted to day precision, so two photos on the same day map to the same
    	// path.
    	return  StorageProvider.getStorageDirectory()  + File.separator + userName + File.separator + dateStr + ".jpg";
	}
	
	public void makePhotoDirectoryIfNeeded() {
		File photoDir = getPhotoDirectory();
		if(!photoDir.exists()){
			// mkdirs also creates any missing parent directories.
			photoDir.mkdirs();
		}
	}

	public File getPhotoDirectory() {
		return new File(StorageProvider.getStorageDirectory(), userName);
	}
	
	private static String getDateString(Calendar date) {
		// The pattern zero-pads month and day, so names sort by date when sorted as text.
		return DateFormat.format("yyyy-MM-dd",date).toString(); 
	}
	
	 /**
	  * Resolves the path from the date through the current user folder. The static overload below
	  * takes a ready path instead.
	  */
	 public boolean setFullScreenPhoto(ImageView photoView, Calendar dateOfPhoto, Activity activity) {	    		     	
	        Point windowSize = getDisplaySize(activity);	        	        
	        return setPhoto(photoView, dateOfPhoto, windowSize.x, windowSize.y);
	  }
	 
	 public static boolean setFullScreenPhoto(ImageView photoView, String photoPath, Activity activity) {	    		     	
	        Point windowSize = getDisplaySize(activity);	        	        
	        return setPhoto(photoView, photoPath, windowSize.x, windowSize.y);
	 }
	 
	 private boolean setPhoto(ImageView photoView, final Calendar dateOfPhoto, final int requiredWidth, final int requiredHeight) {		
			String photoPath = getPhotoPath(dateOfPhoto);
			return setPhoto(photoView, photoPath, requiredWidth, requiredHeight);			
	}
	 
	 private static boolean setPhoto(ImageView photoView, String photoPath, final int requiredWidth, final int requiredHeight) {
		 // The display size is passed as the required size. A null bitmap returns false and leaves
		 // the view as it was.
		 Bitmap photo = ImageLoader.getImageFromFile(photoPath, requiredWidth, requiredHeight);						
			if (photo == null) {				
				return false;
			} else {				
				photoView.setImageBitmap(photo);
				return true;
			}
	}
	 
	 public static Point getDisplaySize(Activity activity) {		 
		 Display imageDisplay = activity.getWindowManager().getDefaultDisplay();
	     Point windowSize = new Point(); 
	     // Display.getSize exists only from API 13. Older devices fall back to getWidth and
	     // getHeight.
	     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){	        	 
	        	 imageDisplay.getSize(windowSize);
	     }else{
	        	 windowSize.set(imageDisplay.getWidth(), imageDisplay.getHeight());        	        	
	     }
	     return windowSize;
	 }

	public List<File> getPhotos() {		
		// Lists only the files in this user's subfolder that match ".jpg".
		return  StorageProvider.getFilesFromStorageSubFolder(userName, ".jpg");
	}

}
