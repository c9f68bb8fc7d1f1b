package unnamed;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 表单上传（multipart）的字段
 */
public class MultipartUtils {

    private static final MediaType FORM_DATA = MediaType.parse("multipart/form-data");

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(FORM_DATA, value);
    }

    /**
     * The file as the "file" part, under its own name.
     */
    public static MultipartBody.Part toPart(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(FORM_DATA, file));
    }
}
