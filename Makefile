# Builds the engine's native part and one stand-in library per stubs/<dll>.c into target/native.
# Maven runs it in the compile phase with JAVA_HOME set to the JDK in use.
JAVA_HOME ?= $(shell dirname $$(dirname $$(readlink -f $$(which javac))))
OUT := target/native
CFLAGS ?= -O2 -g
CFLAGS += -fPIC -Wall
STUBS := $(patsubst stubs/%.c,$(OUT)/lib%.so,$(wildcard stubs/*.c))

all: $(OUT)/libsollavel.so $(STUBS)

$(OUT):
	mkdir -p $@

$(OUT)/libsollavel.so: src/main/c/sollavel.c | $(OUT)
	$(CC) $(CFLAGS) -shared -I"$(JAVA_HOME)/include" -I"$(JAVA_HOME)/include/linux" -o $@ $< -lffi -ldl -lpthread

$(OUT)/libkernel32.so: stubs/kernel32.c stubs/win.h | $(OUT)
	$(CC) $(CFLAGS) -shared -o $@ $< -lpthread

$(OUT)/lib%.so: stubs/%.c stubs/win.h $(OUT)/libkernel32.so | $(OUT)
	$(CC) $(CFLAGS) -shared -o $@ $< -L$(OUT) -lkernel32 -lpthread -Wl,-rpath,'$$ORIGIN'

.PHONY: all
