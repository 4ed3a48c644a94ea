#!/usr/bin/env bash
# Builds both programs and runs every test, from a clean checkout: starts MariaDB, Redis and the search engine's
# servers first. Tests run against fresh databases data_governance_test and search_engine_test.
set -euo pipefail
cd "$(dirname "$0")/.."
bin/services.sh
mysql -uroot -e "DROP DATABASE IF EXISTS data_governance_test; CREATE DATABASE data_governance_test DEFAULT CHARSET utf8mb4;
                 DROP DATABASE IF EXISTS search_engine_test; CREATE DATABASE search_engine_test DEFAULT CHARSET utf8mb4;"
mvn -B -q install -DskipTests -pl stubs/framework,stubs/servers -am
bin/search-servers.sh
# the governance tests start their stand-ins in-process: stop any that bin/governance-servers.sh left running
pkill -f 'com.quanovio.stubs.(RangerServer|ResourceCatalogServer|SourceDbServer|OozieServer)' || true
url='jdbc:mysql://127.0.0.1:3306/%s?useUnicode=true&characterEncoding=utf8&allowMultiQueries=true'
mvn -B install -pl 001_data -Dspring.datasource.url="$(printf "$url" data_governance_test)"
mvn -B install -pl 006_data -Dspring.datasource.url="$(printf "$url" search_engine_test)"
