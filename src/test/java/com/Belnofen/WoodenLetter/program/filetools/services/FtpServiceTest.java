package com.Belnofen.WoodenLetter.program.filetools.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class FtpServiceTest {
    @Test
    public void serviceServesTheStorageOverFtp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        app.getSharedPreferences("settings", 0).edit().putInt("port_number", port).commit();
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(root, "hello.txt"))) {
            out.write("hello ftp".getBytes(StandardCharsets.UTF_8));
        }
        ServiceController<FtpService> controller = Robolectric.buildService(FtpService.class).create();
        long end = System.currentTimeMillis() + 10000;
        while (FtpService.server == null && System.currentTimeMillis() < end) Thread.sleep(20);
        assertNotNull(FtpService.server);
        URL url = new URL("ftp://anonymous:guest@127.0.0.1:" + port + "/hello.txt;type=i");
        try (InputStream in = url.openStream()) {
            assertEquals("hello ftp", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        controller.destroy();
        assertEquals(null, FtpService.server);
    }
}
