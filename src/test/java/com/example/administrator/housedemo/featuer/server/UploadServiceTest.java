/*
 * Checks that MainActivity starts UploadService, and that the service's upload job runs once per
 * two minutes of main-looper time, only once however often the service is started, and never after
 * it is destroyed. It also checks that FileDownloadService streams stored files. Jobs are counted
 * by log lines holding the job's start message, so oneLogAdapter resets the Logger before each
 * test and jobLines first lets the upload pool finish. Looper time is moved forward with idleFor,
 * so the schedule is checked without waiting in real time.
 */
package com.example.administrator.housedemo.featuer.server;

import android.content.Intent;

import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.MainActivity;
import com.example.administrator.housedemo.featuer.custom.ThreadManager;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import rx.exceptions.Exceptions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest extends AppTestSupport {

    /** Each test's application adds a log adapter to the shared Logger: keep one, so a job logs one line. */
    @Before
    public void oneLogAdapter() {
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    private static long jobLines() throws Exception {
        // the job runs on the upload pool: let it finish before counting its lines
        ThreadManager.getUploadsericePool().submit(() -> { }).get(5, TimeUnit.SECONDS);
        // Every test reads a before count and checks only differences, so lines logged before the
        // measurement do not affect the result.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.contains("开始执行上传")).count();
    }

    /** Reads the download while subscribed, as a streamed body has to be read. */
    private static byte[] download(String path) {
        // bytes() runs inside map while the call is still subscribed. An IOException is rethrown
        // unchecked through Exceptions.propagate, so it ends the stream as an error instead of
        // being lost.
        return FileDownloadService.getDownLoad(server.baseUrl()).downLoadApk(path).map(body -> {
            try {
                return body.bytes();
            } catch (IOException e) {
                throw Exceptions.propagate(e);
            }
        }).toBlocking().first();
    }

    @Test
    public void theMainScreenStartsTheServiceWhoseJobRunsEveryTwoMinutes() throws Exception {
        loginAs("13600000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow only records the service intent and does not run the service, so the test
        // builds the service itself from that intent.
        Intent started = shadowOf(main).getNextStartedService();
        assertNotNull(started);
        assertEquals(UploadService.class.getName(), started.getComponent().getClassName());

        UploadService service = Robolectric.buildService(UploadService.class, started).create().startCommand(0, 1).get();
        long before = jobLines();
        // 119 seconds pass with no job; the 120th second brings the first, and two more minutes
        // bring the second. So the first run comes after one full period, not at start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals(before, jobLines());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before + 1, jobLines());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(before + 2, jobLines());

        ((UploadService.MyBinder) service.onBind(started)).getUploadService().startUpNow();
        // startUpNow runs the job once at once, outside the two-minute schedule, which makes three
        // runs in total.
        assertEquals(before + 3, jobLines());
    }

    @Test
    public void aSecondStartKeepsOneRunEveryTwoMinutes() throws Exception {
        // Two start commands in a row must still give one run per two minutes, so the second start
        // does not add a second schedule.
        UploadService service = Robolectric.buildService(UploadService.class).create().startCommand(0, 1).startCommand(0, 2).get();
        long before = jobLines();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(before + 1, jobLines());
        // The service is destroyed so its schedule does not go on into later tests and change
        // their counts.
        service.onDestroy();
    }

    @Test
    public void aDestroyedServiceRunsNoMoreJobs() throws Exception {
        Robolectric.buildService(UploadService.class).create().startCommand(0, 1).destroy();
        long before = jobLines();
        // Four minutes would give two runs if the schedule survived destroy.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals(before, jobLines());
    }

    @Test
    public void theDownloadCallStreamsAStoredFileAndFailsOnAMissingOne() throws Exception {
        byte[] bytes = "placard bytes".getBytes("UTF-8");
        String url = server.store().storeFile("placard.pdf", bytes);
        // storeFile returns a full URL; cutting off the base URL leaves the relative path that
        // downLoadApk takes.
        String path = url.substring(server.baseUrl().length());
        assertArrayEquals(bytes, download(path));
        try {
            // A 404 reaches the subscriber as an error, and toBlocking rethrows it as a
            // RuntimeException.
            FileDownloadService.getDownLoad(server.baseUrl()).downLoadApk("files/none.pdf").toBlocking().first();
            fail("a missing file must end in an error");
        } catch (RuntimeException expected) {
            // HttpException from the 404
        }
    }

    @Test
    public void aLargeDownloadIsNotHeldWholeInMemoryBeforeItIsRead() throws Exception {
        // 8 MB of zeros; if less than 1 MB has been buffered when the body is handed over, the
        // body is being streamed instead of read in whole first.
        String url = server.store().storeFile("large.pdf", new byte[8 * 1024 * 1024]);
        ResponseBody body = FileDownloadService.getDownLoad(server.baseUrl()).downLoadApk(url.substring(server.baseUrl().length())).toBlocking().first();
        // What the client had read off the socket when the body was handed over, under Retrofit's wrapper.
        Field delegate = body.getClass().getDeclaredField("delegate");
        delegate.setAccessible(true);
        assertTrue(((ResponseBody) delegate.get(body)).source().buffer().size() < 1024 * 1024);
        // Closing the unread body releases its connection.
        body.close();
    }
}
