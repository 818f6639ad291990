package com.Belnofen.WoodenLetter.program.filetools.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.tasks2.BackgroundTask
import app.tasks2.ServiceCallback
import org.apache.ftpserver.ConnectionConfigFactory
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.Authority
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission

/**
 * Shares the device storage over FTP on the local network while it runs. The server starts on a
 * worker thread ([BackgroundTask] kind 0); the registered [callbacks] hear when it has started,
 * failed or finished. The port is the "port_number" setting (2112 by default), the same one that
 * the share screen shows in the address.
 */
class FtpService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        handler = Handler(Looper.getMainLooper()) { message ->
            if (message.what == 1) {
                notifyCallbacks { it.onStarted() }
            } else {
                notifyCallbacks { it.onFailed() }
                stopSelf()
            }
            true
        }
        Thread(BackgroundTask(0, this, true)).start()
    }

    override fun onDestroy() {
        instance = null
        handler = null
        shutdown()
        notifyCallbacks { it.onFinished() }
        super.onDestroy()
    }

    companion object {
        @JvmField
        var instance: FtpService? = null

        @JvmField
        var server: FtpServer? = null

        /** Receives 1 once the server runs, or -1 with the exception when it could not start. */
        @JvmField
        var handler: Handler? = null

        /** Listeners of the service; guarded by the FtpService class lock. */
        @JvmField
        val callbacks = ArrayList<ServiceCallback>()

        private fun notifyCallbacks(event: (ServiceCallback) -> Unit) {
            val listeners = synchronized(FtpService::class.java) { ArrayList(callbacks) }
            listeners.forEach(event)
        }

        private fun shutdown() = synchronized(FtpService::class.java) {
            server?.let { if (!it.isStopped) it.stop() }
            server = null
        }

        /** Starts the service, which starts the server; false when the system refused to start it. */
        @JvmStatic
        fun startServer(context: Context): Boolean =
            context.startService(Intent(context, FtpService::class.java)) != null

        /** Stops the server and the service. */
        @JvmStatic
        fun stopServer() {
            shutdown()
            instance?.stopSelf()
        }

        @JvmStatic
        fun stop() = stopServer()

        /**
         * Builds and starts the FTP server for [service]: one user with write access whose home is
         * the shared storage; with [anonymous] it is the anonymous user, so no password is asked.
         * Throws when the server cannot start, for example when the port is taken.
         */
        @JvmStatic
        fun performTask(service: FtpService, anonymous: Boolean, authorities: ArrayList<Authority>) {
            val port = service.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("port_number", 2112)
            val factory = FtpServerFactory()
            val listener = ListenerFactory()
            listener.port = port
            factory.addListener("default", listener.createListener())
            val connections = ConnectionConfigFactory()
            connections.isAnonymousLoginEnabled = anonymous
            factory.connectionConfig = connections.createConnectionConfig()
            authorities.add(WritePermission())
            val user = BaseUser()
            user.name = "anonymous"
            @Suppress("DEPRECATION")
            user.homeDirectory = Environment.getExternalStorageDirectory().absolutePath
            user.authorities = authorities
            factory.userManager.save(user)
            val created = factory.createServer()
            synchronized(FtpService::class.java) {
                if (instance !== service) return
                created.start()
                server = created
            }
        }
    }
}
