/*
 * Tests that services and the extension-point support run the extensions contributed to
 * xentryExtensionPoint for the matching type and service name. A standalone Eclipse extension
 * registry is set up once as the default provider. One plugin in it declares the point and a
 * second contributes Recorder subclasses. Each run appends to the shared RUNS list, which is
 * cleared before each test and compared in order. The contributions also include a class that
 * can't be loaded, a class that is not an extension, and an entry with no type; the expected lists
 * show none of these produces a run.
 */
package com.beltefen.indiaes.service.interfaces.support;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beltefen.indiaes.service.interfaces.extensionpoint.XentryExtensionPoint;
import com.beltefen.indiaes.service.interfaces.extensionpoint.XentryExtensionPointSupport;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.xml.sax.Attributes;

class XentryServiceSupportTest {

    /**
     * The list is static because the registry creates the extension instances from their class
     * names, so they have no reference to a test instance.
     */
    static final List<String> RUNS = new CopyOnWriteArrayList<>();

    /** The extension the registry names: records each run with the parameter it got. */
    public static class Recorder implements XentryExtensionPoint {
        @Override
        public void run() {
            // getSimpleName gives the runtime class, so OnStop and Always record their own names.
            RUNS.add(getClass().getSimpleName());
        }

        @Override
        public void run(Object parameter) {
            // For example, running Always with "ST-1" records "Always:ST-1".
            RUNS.add(getClass().getSimpleName() + ":" + parameter);
        }
    }

    public static class OnStop extends Recorder {
    }

    public static class Always extends Recorder {
    }

    /**
     * A minimal service whose only behaviour is its id; the inherited start and stop use that id
     * to pick the extensions to run.
     */
    static class Service extends XentryServiceSupport {
        private final String id;

        Service(String id) {
            this.id = id;
        }

        @Override
        public String getServiceId() {
            return id;
        }

        @Override
        public void initialize(Attributes attributes) {
        }

        @Override
        public void logout() {
        }

        @Override
        public void onExit() {
        }
    }

    /**
     * The id serves as both contributor and contribution name, the contribution is not persisted,
     * and the token must be the master object the registry was created with, or the registry
     * refuses the contribution.
     */
    private static void contribute(IExtensionRegistry registry, Object master, String id, String xml) {
        registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
                ContributorFactorySimple.createContributor(id), false, id, null, master);
    }

    @BeforeAll
    static void registry() throws Exception {
        Object master = new Object();
        IExtensionRegistry registry = RegistryFactory.createRegistry(null, master, null);
        // Code that asks RegistryFactory for the registry now gets this one; a default provider
        // can be set only once per JVM, which is why this runs in a @BeforeAll.
        RegistryFactory.setDefaultRegistryProvider(() -> registry);
        // The point's full id is this contributor's name plus its id, which is the
        // com.ixtatia.xentry.ifm.services.xentryExtensionPoint the contributions below name.
        contribute(registry, master, "com.ixtatia.xentry.ifm.services",
                "<plugin><extension-point id=\"xentryExtensionPoint\" name=\"Xentry\"/></plugin>");
        // getName gives the binary name, so "$Recorder" is the form the class loader needs for a
        // nested class.
        String name = XentryServiceSupportTest.class.getName();
        contribute(registry, master, "test.extensions", "<plugin><extension point="
                + "\"com.ixtatia.xentry.ifm.services.xentryExtensionPoint\">"
                + "<extension type=\"StartService\" service_name=\"TIPSService\" class=\"" + name + "$Recorder\"/>"
                + "<extension type=\"StopService\" service_name=\"TIPSService\" class=\"" + name + "$OnStop\"/>"
                + "<extension type=\"StopService\" class=\"" + name + "$Always\"/>"
                + "<extension type=\"After-ShortTest\" class=\"" + name + "$Always\"/>"
                + "<extension type=\"After-ShortTest\" class=\"" + name + "$Missing\"/>"
                + "<extension type=\"After-ShortTest\" class=\"java.lang.Object\"/>"
                + "<extension class=\"" + name + "$Recorder\"/>"
                + "</extension></plugin>");
    }

    @BeforeEach
    void clear() {
        RUNS.clear();
    }

    /** Starting a service runs the 'StartService' extension contributed for it, and not for another. */
    @Test
    void startRunsTheExtensionOfThatServiceOnly() throws Exception {
        // TIPSService has exactly one StartService entry, and the untyped Recorder entry runs
        // neither here nor for EPCService.
        new Service("TIPSService").start();
        assertEquals(List.of("Recorder"), RUNS);
        RUNS.clear();
        new Service("EPCService").start();
        assertEquals(List.of(), RUNS);
    }

    @Test
    void stopAndOtherTypesRunTheirExtensions() throws Exception {
        // EPCService has no StopService entry of its own, so only the one without service_name
        // runs; such entries apply to every service.
        new Service("EPCService").stop();
        assertEquals(List.of("Always"), RUNS);
        RUNS.clear();
        new Service("TIPSService").stop();
        // Both entries run, the service-specific one first, in the same order as in the
        // contributed XML.
        assertEquals(List.of("OnStop", "Always"), RUNS);
        RUNS.clear();
        // The typed support passes "ST-1" to run(Object); the Missing and java.lang.Object entries
        // are skipped without failing the call.
        new XentryExtensionPointSupport(XentryExtensionPointSupport.TYPE_AFTER_SHORT_TEST, null, "ST-1").executeMethod();
        assertEquals(List.of("Always:ST-1"), RUNS);
        RUNS.clear();
        // No extension has this type, so nothing runs.
        new XentryExtensionPointSupport(XentryExtensionPointSupport.TYPE_AT_START_OF_XENTRY, null, null).executeMethod();
        assertEquals(List.of(), RUNS);
    }
}
