#!/usr/bin/env bash
# Starts, when not running yet, the stand-ins the governance service talks to (all from stubs/servers, on loopback):
# the Oozie stand-in 11000, the Oracle / SQL Server / Hive source-database stand-in 1521, 1433, 10000, the Ranger
# admin stand-in 6080, the resource catalog stand-in 20990 and the real Kafka broker 19092. Logs go to
# stubs/servers/target/run/.
set -euo pipefail
cd "$(dirname "$0")/.."
run=stubs/servers/target/run
mkdir -p "$run"

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

start() { # name port class args...
    local name=$1 port=$2 class=$3
    shift 2
    if up "$port"; then return; fi
    if [ ! -f stubs/servers/target/classpath.txt ] || [ ! -f "stubs/servers/target/classes/${class//.//}.class" ]; then
        mvn -B -q install -DskipTests -pl stubs/framework,stubs/servers
    fi
    nohup java --add-opens java.base/java.lang=ALL-UNNAMED -cp "stubs/servers/target/classes:$(cat stubs/servers/target/classpath.txt)" "$@" \
        > "$run/$name.log" 2>&1 &
    for _ in $(seq 1 60); do up "$port" && return; sleep 1; done
    echo "$name did not start on port $port; see $run/$name.log" >&2
    exit 1
}

start oozie 11000 com.quanovio.stubs.OozieServer 11000
start sourcedb 1521 com.quanovio.stubs.SourceDbServer 1521 1433 10000
start ranger 6080 com.quanovio.stubs.RangerServer 6080
# the resource catalog answers from its store file: RESOURCE_CATALOG_STORE, else the one shipped (format: ResourceCatalogServer)
start resourcecatalog 20990 com.quanovio.stubs.ResourceCatalogServer 20990 \
    "${RESOURCE_CATALOG_STORE:-stubs/servers/src/main/resources/resource-catalog-store.json}"
start kafka 19092 com.quanovio.stubs.KafkaServer tables
echo "Governance servers are up."
