/*
 * Runs grid data collection without end: main initializes the system for this class, then load
 * repeatedly runs a fresh TaskService, writes a heartbeat log and waits before the next pass.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid;

import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.task.TaskService;
import com.hw.hwcdp3.publiccode.global.PublicFun;
import com.hw.hwcdp3.publiccode.global.SystemInit;
import com.hw.hwcdp3.publiccode.log.SystemLog;

public class MainController {
    public MainController() {
        SystemInit.init(MainController.class);
    }

    public static void main(String[] args) {

        MainController maincontroller = new MainController();
        maincontroller.load();

    }

    private void load() {
        while (true){

            TaskService taskService = new TaskService();
            taskService.doWork();

            PublicFun.writeHeartLog();

            try {
                SystemLog.info("");
                // 120000 ms is two minutes between passes.
                Thread.sleep(120000);
            } catch (InterruptedException e) {
                // An interrupt only prints its trace, and the loop carries on with the next pass.
                e.printStackTrace();

            }
        }
    }
}
