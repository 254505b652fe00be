package com.zq.cofofitapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zq.cofofitapp.page.login.bean.LoginResponseBean;
import com.zq.cofofitapp.page.login.model.LoginModel;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import stub.backend.StubServer;

/**
 * The stub back end (stubs/backend) for tests: one server per class loader, started on a free port,
 * with HttpConstant.baseurl pointed at it before RetrofitApiManager first builds its service.
 */
public class StubBackend {
    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            HttpConstant.baseurl = server.baseUrl();
        }
        return server;
    }

    /** Runs a model call, idles the main looper until its callback and returns the bean it got. */
    @SuppressWarnings("unchecked")
    public static <T> T ok(Consumer<MyCallBack> call) {
        Object[] r = run(call);
        assertNull("refused: " + r[1], r[1]);
        return (T) r[0];
    }

    /** Runs a model call that the stub must refuse; returns the refusal code. */
    public static int refused(Consumer<MyCallBack> call) {
        return (Integer) run(call)[1];
    }

    private static Object[] run(Consumer<MyCallBack> call) {
        server();
        AtomicReference<Object[]> result = new AtomicReference<>();
        call.accept(new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object model) {
                result.set(new Object[]{model, null});
            }

            @Override
            public void onFailed(int code, String text) {
                result.set(new Object[]{null, code});
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer from the stub back end", result.get());
        return result.get();
    }

    /**
     * Runs body with the app's service pointed at a closed port of this machine, so each request
     * fails at the network level; the stub's service is back afterwards.
     */
    public static void offline(Runnable body) {
        String baseurl = server().baseUrl();
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            HttpConstant.baseurl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        try {
            newService();
            body.run();
        } finally {
            HttpConstant.baseurl = baseurl;
            newService();
        }
    }

    private static void newService() {
        try {
            java.lang.reflect.Field service = RetrofitApiManager.class.getDeclaredField("mDailyApi");
            service.setAccessible(true);
            service.set(RetrofitApiManager.getInstence(), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a phone in through LoginModel with the code the stub "sent" it; keeps the token. */
    public static LoginResponseBean signIn(String phone) {
        LoginModel model = new LoginModel();
        ok(cb -> model.getMsmCode(phone, cb));
        LoginResponseBean bean = ok(cb -> model.login(phone, server().smsCode(phone), "", cb));
        HttpConstant.token = bean.getData().getToken();
        return bean;
    }
}
