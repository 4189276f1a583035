package com.ai.bss.work.service.helper;

import com.ai.bss.work.rescue.model.EventAlarm;
import com.ai.bss.work.rescue.model.WorkTaskRescue;
import com.ai.bss.work.task.model.common.WorkEvent;
import com.ai.bss.work.task.model.common.WorkOrder;
import com.ai.bss.work.task.model.common.WorkTask;
import com.ai.bss.work.task.model.common.WorkTaskSpec;

import java.util.Date;

public final class WorkTaskHelper {
    /**
     * The status of a newly built task and its first work order.
     */
    public static final String NEW = "NEW";

    private WorkTaskHelper() {
    }

    /**
     * A new task of taskClass under the spec, for the event's org, with its first work order for
     * the event at the given time; both are NEW and unsaved.
     */
    public static <T extends WorkTask> T newWorkTaskAndOrder(WorkEvent workEvent, WorkTaskSpec workTaskSpec,
            Date time, Class<T> taskClass) throws ReflectiveOperationException {
        // taskClass needs an accessible no-argument constructor, or a ReflectiveOperationException
        // is thrown.
        T workTask = taskClass.getDeclaredConstructor().newInstance();
        workTask.setWorkTaskSpecId(workTaskSpec.getWorkTaskSpecId());
        workTask.setWorkOrgRoleId(workEvent.getWorkOrgRoleId());
        workTask.setStatus(NEW);
        // Only a rescue task built from an alarm gets the target employee.
        if (workEvent instanceof EventAlarm && workTask instanceof WorkTaskRescue) {
            ((WorkTaskRescue) workTask).setTargetEmployeeRoleId(((EventAlarm) workEvent).getAlarmTargetEmployeeRoleId());
        }

        WorkOrder workOrder = new WorkOrder();
        workOrder.setEventId(workEvent.getEventId());
        workOrder.setStatus(NEW);
        workOrder.setStatusTime(time);
        // The order is added to the task's list so that saving the task also saves the order and
        // sets its work_task_id.
        workTask.getWorkOrders().add(workOrder);
        return workTask;
    }
}
