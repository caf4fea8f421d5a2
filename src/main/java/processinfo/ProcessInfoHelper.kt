package processinfo

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import s5.f0_2.e_2.d_2.a_2.c_2

object ProcessInfoHelper {
    /**
     * Returns the current process name
     * Uses the appropriate method depending on the Android version
     */
    private fun getProcessName(): String = when {
        // myProcessName needs API 33 and Application.getProcessName needs API 28. Below 28 the
        // name is empty, so callers must accept "".
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            Process.myProcessName()
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            // A null name becomes "" so the result is never null.
            Application.getProcessName() ?: ""
        }
        else -> {
            ""
        }
    }

    fun buildProcessInfo(processName: String, pid: Int = 0, importance: Int = 0, isDefaultProcess: Boolean = false): c_2 {
        return c_2.a()
            .e(processName)
            .d(pid)
            .c(importance)
            .b(isDefaultProcess)
            .a()
    }

    /**
     * Get running processes via ActivityManager
     * Returns process information for current app
     */
    fun getRunningProcesses(context: Context): List<c_2> {
        val myUid: Int = context.applicationInfo.uid
        val mainProcessName = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty list. Only processes
        // with this app's uid are kept.
        return am?.runningAppProcesses.orEmpty()
            .filterNotNull()
            .filter { it.uid == myUid }
            .map { proc ->
                c_2.a()
                    .e(proc.processName)
                    .d(proc.pid)
                    .c(proc.importance)
                    .b(proc.processName == mainProcessName)
                    .a()
            }
    }

    /**
     * Get current process information
     * Looks it up in ActivityManager, falling back to the process name from the system
     */
    fun getCurrentProcess(context: Context): c_2 {
        val pid = Process.myPid()

        // First - try to get from ActivityManager
        val fromAM = getRunningProcesses(context).firstOrNull { it.c() == pid }

        // The fallback has importance 0 and is never marked as the default process.
        return fromAM ?: buildProcessInfo(getProcessName(), pid, 0, false)
    }

    /**
     * Create process information with given parameters
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int): c_2 {
        return c_2.a()
            .e(processName)
            .d(pid)
            .c(importance)
            .b(false)
            .a()
    }
}
