/*
 * Stand-in server actions of the verification steps: OCR of the ID photo (U0001), picture uploads
 * (F0002, and U0043 re-uploads that clear their step from returnSteps), step 1 ID card (U0002),
 * step 2 personal information (U0003), step 3 emergency contacts (U0005), the progress (U0073),
 * and the option dictionaries (DICT0001, DICT0002) from data.json "options" (a name list gives
 * values 1, 2, …; an object is passed on as it is).
 * Records in user.profile: "idCard", "personal", "contacts" — each the request's fields.
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtevan.aionlineyn.utils.UserPhotoReturnType;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

class AuthActions {
    AuthActions(ApiStub stub) {
        stub.on("U0001", c -> {
            c.user();
            picture(c);
            // No text recognition here: the names come back empty for the user to type in.
            JSONObject ocr = new JSONObject();
            ocr.put("ocrName", "");
            ocr.put("ocrIdCard", "");
            return ocr;
        });
        stub.on("F0002", c -> {
            c.user();
            return stub.storePicture(picture(c));
        });
        stub.on("U0043", c -> {
            ApiStub.User u = c.user();
            String url = stub.storePicture(picture(c));
            for (UserPhotoReturnType t : UserPhotoReturnType.values()) {
                if (t.getCode() == c.req.getByteValue("type")) {
                    u.returnSteps = u.returnSteps.replace("," + t.getStep(), "");
                }
            }
            return url;
        });
        stub.on("U0002", c -> {
            String face = c.req.getString("facetimePhoto");
            if (!String.valueOf(c.req.getString("id")).matches("\\d{16}") || face == null || face.isEmpty()) {
                throw ApiStub.fail(1, "A 16-digit ID number and a face picture are needed");
            }
            JSONObject result = new JSONObject();
            result.put("updateCount", c.step("idCard", 1));
            return result;
        });
        stub.on("U0003", c -> c.step("personal", 2));
        stub.on("U0005", c -> c.step("contacts", 3));
        stub.on("U0073", c -> {
            ApiStub.User u = c.user();
            JSONObject progress = new JSONObject();
            progress.put("status", u.status);
            progress.put("returnSteps", u.returnSteps);
            return progress;
        });
        stub.on("DICT0001", c -> {
            JSONObject all = new JSONObject();
            for (String group : new String[]{"sex", "marriage", "degree", "bear", "live"}) {
                all.put(group, options(group));
            }
            return all;
        });
        stub.on("DICT0002", c -> options(c.req.getString("optionGroup")));
    }

    /** The request's picture, if it decodes as an image. */
    private static String picture(ApiStub.Ctx c) throws ApiStub.Reply {
        String base64 = c.req.getString("imageBase64");
        try {
            if (base64 != null && ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64))) != null) {
                return base64;
            }
        } catch (Exception e) {
            // falls through to the refusal
        }
        throw ApiStub.fail(1, "The picture cannot be read");
    }

    private static List<JSONObject> options(String group) {
        JSONArray names = ApiStub.options(group);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; names != null && i < names.size(); i++) {
            JSONObject option = new JSONObject();
            option.put("optionValue", i + 1);
            option.put("optionValueInt", i + 1);
            if (names.get(i) instanceof JSONObject) {
                option.putAll(names.getJSONObject(i));
            } else {
                option.put("optionName", names.getString(i));
            }
            option.put("id", i + 1);
            option.put("optionGroup", group);
            option.put("status", 1);
            list.add(option);
        }
        return list;
    }
}
