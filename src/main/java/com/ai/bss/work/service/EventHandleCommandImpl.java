/*
 * Dispatches a work event. It gives the event an id if it lacks one, finds the WorkTaskSpecPolicy
 * keyed by the event's spec id, gets the Spring bean of the processor class that the policy names,
 * and returns that processor's response. A missing policy or a ParseException from the processor
 * becomes a failure response instead of an exception.
 */
package com.ai.bss.work.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.util.UUIDUtils;
import com.ai.bss.work.repository.task.WorkTaskSpecPolicyRepository;
import com.ai.bss.work.service.api.EventHandleCommand;
import com.ai.bss.work.service.processor.approval.ApprovalRequestEventProcessor;
import com.ai.bss.work.task.model.common.WorkEvent;
import com.ai.bss.work.task.model.common.WorkTaskSpecPolicy;

import java.text.ParseException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

/**
 * Gives an event without an id a new one and returns the response of the processor that the
 * policy of its event spec names.
 */
@Service
public class EventHandleCommandImpl implements EventHandleCommand {
    @Autowired
    WorkTaskSpecPolicyRepository workTaskSpecPolicyRepository;
    @Autowired
    ApplicationContext applicationContext;

    @Override
    public CommonResponse handleEvent(CommonRequest<WorkEvent> workEventRequest) throws ReflectiveOperationException {
        WorkEvent workEvent = workEventRequest.getData();
        // The id is set before dispatch so that processors which save the event get a key; an id
        // the caller already gave is kept.
        if (workEvent.getEventId() == null) {
            workEvent.setEventId(UUIDUtils.generate());
        }
        // The policy's key is the event spec id, so an event with a null spec id makes findById
        // throw rather than fail softly.
        WorkTaskSpecPolicy workTaskSpecPolicy = workTaskSpecPolicyRepository.findById(workEvent.getEventSpecId()).orElse(null);
        if (workTaskSpecPolicy == null) {
            return CommonResponse.fail("EventSpecPolicyNotFound", "No policy for event spec " + workEvent.getEventSpecId());
        }
        // Class.forName throws ClassNotFoundException for an unknown name, asSubclass throws
        // ClassCastException for a class that is not an ApprovalRequestEventProcessor, and getBean
        // fails when no bean of that class exists.
        ApprovalRequestEventProcessor processor = applicationContext.getBean(
            Class.forName(workTaskSpecPolicy.getProcessorClass()).asSubclass(ApprovalRequestEventProcessor.class));
        try {
            // A fresh ok response is passed in as the response so far; a
            // ReflectiveOperationException from the processor reaches the caller.
            return processor.handleWorkEvent(CommonResponse.ok(null), workEvent, workTaskSpecPolicy);
        } catch (ParseException e) {
            return CommonResponse.fail("EventDataInvalid", e.getMessage());
        }
    }
}
