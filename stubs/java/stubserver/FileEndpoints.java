/*
 * Stand-in for the app's backend server: file upload and download. POST picture/pictureUpload
 * takes the multipart part "file" and answers with the stored file's URL; GET files/<name>
 * serves stored files and seeded ones from <dataDir>/files/.
 */
package stubserver;

import java.util.Locale;

public final class FileEndpoints {
    private FileEndpoints() {
    }

    public static void register(StubServer s) {
        s.post("picture/pictureUpload", FileEndpoints::upload);
        s.get("files/*", FileEndpoints::download);
    }

    private static Object upload(Req req) {
        byte[] bytes = req.file("file");
        if (bytes == null) throw new ApiError(40000, "缺少上传文件 file");
        return req.store().storeFile(req.fileName("file"), bytes);
    }

    private static Object download(Req req) {
        String name = req.rest();
        byte[] bytes = name == null || name.isEmpty() ? null : req.store().file(name);
        return bytes == null ? StubServer.Raw.status(404) : StubServer.Raw.bytes(contentType(name), bytes);
    }

    public static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "pdf": return "application/pdf";
            case "doc": return "application/msword";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "txt": return "text/plain;charset=UTF-8";
            case "html": case "htm": return "text/html;charset=UTF-8";
            case "json": return "application/json;charset=UTF-8";
            default: return "application/octet-stream";
        }
    }
}
