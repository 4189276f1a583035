package com.ai.abc.core.aspect;

import com.ai.abc.api.exception.ComponentBusinessException;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the unpublished interceptor of the component library: on a method annotated with
 * EnableExceptionIntercepting, a thrown ComponentBusinessException is returned as the method's
 * response instead.
 */
@Aspect
@Component
public class ExceptionInterceptingAspect {
    @Around("@annotation(com.ai.abc.core.annotations.EnableExceptionIntercepting)")
    public Object intercept(ProceedingJoinPoint joinPoint) throws Throwable {
        try {
            return joinPoint.proceed();
        } catch (ComponentBusinessException e) {
            return e.getResponse();
        }
    }
}
