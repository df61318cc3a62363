/*
 * Plain holder for one HTTP result; statusCode decides which stream the caller reads.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import java.io.InputStream;

public class HttpResponse {

    // HTTP状态码
    public int statusCode;

    // 正常返回内容流
    public InputStream content;

    // 错误返回内容流
    public InputStream errorContent;

    // 异常信息
    public Exception exception;

    // 返回内容长度
    public long contentLength;
}
