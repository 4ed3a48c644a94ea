/*
 * Checks two things. The set of classes under the impl package that carry Dubbo's Service
 * annotation must equal the set of implementation classes behind the ServiceBeans in the running
 * context. Each of those beans must also report itself exported.
 */
package com.quanovio.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.TreeSet;

import org.apache.dubbo.config.annotation.Service;
import org.apache.dubbo.config.spring.ServiceBean;
import org.junit.jupiter.api.Test;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;

class ServiceExportTest extends GovernanceTest {

    @Autowired
    private ApplicationContext context;

    @Test
    void everyServiceClassOfTheImplementationIsExportedOverDubbo() {
        // Passing false drops the default Spring stereotype filters, so only classes carrying
        // Dubbo's Service annotation become candidates.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(Service.class));
        Set<String> declared = new TreeSet<>();
        for (BeanDefinition definition : scanner.findCandidateComponents("com.quanovio.data.service.busi.impl")) {
            declared.add(definition.getBeanClassName());
        }
        Set<String> exported = new TreeSet<>();
        for (ServiceBean<?> bean : context.getBeansOfType(ServiceBean.class).values()) {
            assertTrue(bean.isExported(), bean.getInterface());
            // getTargetClass looks through AOP proxies, so a proxied implementation is compared by
            // its own class name.
            exported.add(AopUtils.getTargetClass(bean.getRef()).getName());
        }
        // Guards against a scan that finds too little, which could let the equality below pass on
        // two nearly empty sets.
        assertTrue(declared.size() > 200);
        assertEquals(declared, exported);
    }
}
